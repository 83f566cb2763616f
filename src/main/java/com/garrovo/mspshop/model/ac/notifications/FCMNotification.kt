/*
 * A stored push message as Gson reads it; only the reference id in the nested data block is
 * mapped.
 */
package com.garrovo.mspshop.model.ac.notifications

import com.google.gson.annotations.SerializedName

/**
 * A stored push message; referenceObjectId names the message to open.
 */
data class FCMNotification(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("referenceObjectId")
        val referenceObjectId: String?
    )
}
