package com.garrovo.mspshop.model.ac.messages

/**
 * A message opened from a push notification is fetched through its own endpoint.
 */
data class MessageDetailRequest(
    val id: String,
    val isFromNotification: Boolean? = false
)
