package com.garrovo.mspshop.model.api.common

import com.google.gson.annotations.SerializedName

/**
 * data is a PGP message to the app's key; the codes stay readable.
 */
data class CommonResponse(
    @SerializedName("data")
    val data: String,
    @SerializedName("responseCode")
    val responseCode: String?,
    @SerializedName("responseDescription")
    val responseDescription: String?
)
