package com.garrovo.mspshop.model.ac.login

import com.google.gson.annotations.SerializedName

/**
 * Mutable so that a fetched profile can be merged into the session's login result.
 */
data class MerchantInfo(
    @SerializedName("merchantCategoryID")
    var merchantCategoryID: Int?,
    @SerializedName("merchantLogoApprovalStatusId")
    var merchantLogoApprovalStatusId: Int?,
    @SerializedName("merchantLogo")
    var merchantLogo: String?,
    @SerializedName("businessLegalName")
    var businessLegalName: String?,
    @SerializedName("merchantNameEN")
    var merchantNameEN: String?,
    @SerializedName("merchantNameMM")
    var merchantNameMM: String?
)
