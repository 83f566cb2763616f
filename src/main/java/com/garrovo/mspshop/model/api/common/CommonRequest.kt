package com.garrovo.mspshop.model.api.common

import com.google.gson.annotations.SerializedName

/**
 * A PGP-encrypted request body, Base64 text.
 */
data class CommonRequest(
    @SerializedName("data")
    val data: String
)
