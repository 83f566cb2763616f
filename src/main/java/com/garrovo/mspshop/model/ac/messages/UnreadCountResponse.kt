/*
 * Unread message count response; the count arrives as a nullable string, not as a number.
 */
package com.garrovo.mspshop.model.ac.messages

import com.garrovo.mspshop.model.ac.BaseResponseProtocol
import com.google.gson.annotations.SerializedName

data class UnreadCountResponse(
    @SerializedName("count")
    val count: String?
) : BaseResponseProtocol()
