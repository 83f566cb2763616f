/*
 * Message list response: the envelope plus the page's items, which are null when absent.
 */
package com.garrovo.mspshop.model.ac.messages

import com.garrovo.mspshop.model.ac.BaseResponseProtocol
import com.google.gson.annotations.SerializedName

data class MessageListResponse(
    @SerializedName("items")
    val items: List<MessageListItem>?
) : BaseResponseProtocol()
