/*
 * Loads one message's detail, choosing the repository call by where the request came from.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.MessageRemoteApi
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.messages.MessageDetailRequest
import com.garrovo.mspshop.model.ac.messages.MessageDetailResponse

class MessageDetailUseCase(
    private val repository: MessageRemoteApi,
) : BaseUseCase<MessageDetailRequest, MessageDetailResponse>() {
    override suspend fun execute(params: MessageDetailRequest): ResultWrapper<MessageDetailResponse> {
        // Only an explicit true takes the push-notification path. False and a null flag both fall
        // through to the regular getMessageDetail call.
        return if (params.isFromNotification == true) {
            repository.getMessageDetailFromPushNoti(params)
        } else {
            repository.getMessageDetail(params)
        }
    }
}
