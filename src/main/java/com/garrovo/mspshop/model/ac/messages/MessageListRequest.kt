/*
 * Paging parameters for a message list request: page number and page size.
 */
package com.garrovo.mspshop.model.ac.messages

data class MessageListRequest(
    val pageNo: Int,
    val pageSize: Int
)
