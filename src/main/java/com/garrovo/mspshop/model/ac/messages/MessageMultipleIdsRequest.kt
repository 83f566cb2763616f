/*
 * Request body that carries several message ids under the JSON key ids.
 */
package com.garrovo.mspshop.model.ac.messages

import com.google.gson.annotations.SerializedName

data class MessageMultipleIdsRequest(
    @SerializedName("ids")
    val ids: List<Long>
)
