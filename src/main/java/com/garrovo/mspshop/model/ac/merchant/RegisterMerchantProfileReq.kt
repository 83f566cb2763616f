/*
 * Holds merchant profile registration fields that Gson maps to and from JSON under the keys given
 * in each SerializedName annotation.
 */
package com.garrovo.mspshop.model.ac.merchant

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor; fields
 * left unset hold an empty string, or 0 for the category ID, rather than null.
 */
data class RegisterMerchantProfileReq(
    @SerializedName("companyId")
    val companyId: String? = "",

    @SerializedName("city")
    val city: String? = "",

    @SerializedName("businessName")
    val businessName: String? = "",

    @SerializedName("businessLegalName")
    val businessLegalName: String? = "",

    @SerializedName("shopAddress")
    val shopAddress: String? = "",

    @SerializedName("email")
    val email: String? = "",

    @SerializedName("merchantCategoryId")
    val merchantCategoryId: Int? = 0
)
