package com.garrovo.mspshop.model.ac.messages

import com.google.gson.annotations.SerializedName

/**
 * One language version of a message; locale starts with "en" or "my".
 */
data class ContentsItem(
    @SerializedName("locale")
    val locale: String?,
    @SerializedName("contentHTML")
    val contentHTML: String?
)
