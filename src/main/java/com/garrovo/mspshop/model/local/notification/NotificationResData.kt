/*
 * Mirrors the push payload's JSON through Gson field names: data holds a list of sounds, each with
 * an optional lang code and its own list of item strings.
 */
package com.garrovo.mspshop.model.local.notification

import com.google.gson.annotations.SerializedName

/**
 * A push message's payload: the sound files to play, per language ("EN" or "MM").
 */
data class NotificationResData(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("sounds")
        val sounds: List<Sound>
    )

    data class Sound(
        @SerializedName("lang")
        val lang: String?,
        @SerializedName("items")
        val items: List<String>
    )
}
