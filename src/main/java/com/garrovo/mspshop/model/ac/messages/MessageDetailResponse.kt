/*
 * Message detail response: the envelope plus a message whose contents list holds one ContentsItem
 * per language version.
 */
package com.garrovo.mspshop.model.ac.messages

import com.garrovo.mspshop.model.ac.BaseResponseProtocol
import com.google.gson.annotations.SerializedName

data class MessageDetailResponse(
    @SerializedName("message")
    val message: Message?
) : BaseResponseProtocol() {

    data class Message(
        @SerializedName("contents")
        val contents: List<ContentsItem>?
    )
}
