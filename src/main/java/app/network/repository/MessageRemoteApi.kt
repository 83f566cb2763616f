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
            val sendingResult = apiAppController.getMessageDetailFromPushNoti(params.id)
            return responseHandler.toResult(sendingResult)
        }

        override suspend fun getUnreadCount(): ResultWrapper<UnreadCountResponse> {
            val sendingResult = apiAppController.getNotificationUnread()
            return responseHandler.toResult(sendingResult)
        }

        override suspend fun getMessageList(params: MessageListRequest): ResultWrapper<MessageListResponse> {
            val sendingResult = apiAppController.getMessageList(params.pageNo, params.pageSize)
            return responseHandler.toResult(sendingResult)
        }

        override suspend fun deleteMessageFromList(params: MessageDetailRequest): ResultWrapper<MessageDeleteResponse> {
            val sendingResult = apiAppController.deleteMessageFromList(params.id)
            return responseHandler.toResult(sendingResult)
        }

        override suspend fun deleteMultipleMessage(params: MessageMultipleIdsRequest): ResultWrapper<MessageDeleteResponse> {
            val sendingResult = apiAppController.deleteMultipleMessage(params)
            return responseHandler.toResult(sendingResult)
        }

        override suspend fun getMessageDetail(params: MessageDetailRequest): ResultWrapper<MessageDetailResponse> {
            val sendingResult = apiAppController.getMessageDetail(params.id)
            return responseHandler.toResult(sendingResult)
        }

        override suspend fun markAsReadMultipleMessage(params: MessageMultipleIdsRequest): ResultWrapper<MessageMarkAsReadResponse> {
            val sendingResult = apiAppController.markAsReadMultipleMessage(params)
            return responseHandler.toResult(sendingResult)
        }

        override suspend fun markAsUnreadMultipleMessage(params: MessageMultipleIdsRequest): ResultWrapper<MessageMarkAsReadResponse> {
            val sendingResult = apiAppController.markAsUnreadMultipleMessage(params)
            return responseHandler.toResult(sendingResult)
        }


    }
}
