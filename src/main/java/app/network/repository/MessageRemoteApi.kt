package app.network.repository

import app.network.result.ResponseMapper
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.messages.MessageDeleteResponse
import com.garrovo.mspshop.model.ac.messages.MessageDetailRequest
import com.garrovo.mspshop.model.ac.messages.MessageDetailResponse
import com.garrovo.mspshop.model.ac.messages.MessageListRequest
import com.garrovo.mspshop.model.ac.messages.MessageListResponse
import com.garrovo.mspshop.model.ac.messages.MessageMarkAsReadResponse
import com.garrovo.mspshop.model.ac.messages.MessageMultipleIdsRequest
import com.garrovo.mspshop.model.ac.messages.UnreadCountResponse
import com.garrovo.mspshop.network.api.ApiAppController

/**
 * The interface for communicating with the server.
 */
interface MessageRemoteApi {
    suspend fun getMessageDetailFromPushNoti(params: MessageDetailRequest): ResultWrapper<MessageDetailResponse>
    suspend fun getUnreadCount(): ResultWrapper<UnreadCountResponse>
    suspend fun getMessageList(params: MessageListRequest): ResultWrapper<MessageListResponse>
    suspend fun deleteMessageFromList(params: MessageDetailRequest): ResultWrapper<MessageDeleteResponse>
    suspend fun deleteMultipleMessage(params: MessageMultipleIdsRequest): ResultWrapper<MessageDeleteResponse>
    suspend fun getMessageDetail(params: MessageDetailRequest): ResultWrapper<MessageDetailResponse>
    suspend fun markAsReadMultipleMessage(params: MessageMultipleIdsRequest): ResultWrapper<MessageMarkAsReadResponse>
    suspend fun markAsUnreadMultipleMessage(params: MessageMultipleIdsRequest): ResultWrapper<MessageMarkAsReadResponse>
    class Network(private val apiAppController: ApiAppController,
                  private val responseHandler: ResponseMapper) : MessageRemoteApi {
        override suspend fun getMessageDetailFromPushNoti(params: MessageDetailRequest): ResultWrapper<MessageDetailResponse> {
            return responseHandler.toResult(apiAppController.getMessageDetailFromPushNoti(params.id))
        }

        override suspend fun getUnreadCount(): ResultWrapper<UnreadCountResponse> {
            return responseHandler.toResult(apiAppController.getNotificationUnread())
        }

        override suspend fun getMessageList(params: MessageListRequest): ResultWrapper<MessageListResponse> {
            return responseHandler.toResult(apiAppController.getMessageList(params.pageNo, params.pageSize))
        }

        override suspend fun deleteMessageFromList(params: MessageDetailRequest): ResultWrapper<MessageDeleteResponse> {
            return responseHandler.toResult(apiAppController.deleteMessageFromList(params.id))
        }

        override suspend fun deleteMultipleMessage(params: MessageMultipleIdsRequest): ResultWrapper<MessageDeleteResponse> {
            return responseHandler.toResult(apiAppController.deleteMultipleMessage(params))
        }

        override suspend fun getMessageDetail(params: MessageDetailRequest): ResultWrapper<MessageDetailResponse> {
            return responseHandler.toResult(apiAppController.getMessageDetail(params.id))
        }

        override suspend fun markAsReadMultipleMessage(params: MessageMultipleIdsRequest): ResultWrapper<MessageMarkAsReadResponse> {
            return responseHandler.toResult(apiAppController.markAsReadMultipleMessage(params))
        }

        override suspend fun markAsUnreadMultipleMessage(params: MessageMultipleIdsRequest): ResultWrapper<MessageMarkAsReadResponse> {
            return responseHandler.toResult(apiAppController.markAsUnreadMultipleMessage(params))
        }


    }
}
