/*
 * Reverses the read state of several messages through
 * MessageRemoteApi.markAsUnreadMultipleMessage; it takes the same request type and returns the
 * same MessageMarkAsReadResponse type as the mark-as-read case.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.MessageRemoteApi
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.messages.MessageMarkAsReadResponse
import com.garrovo.mspshop.model.ac.messages.MessageMultipleIdsRequest

class MarkAsUnreadUseCase(
    private val messageRepository: MessageRemoteApi
) : BaseUseCase<MessageMultipleIdsRequest,MessageMarkAsReadResponse>() {
    override suspend fun execute(request: MessageMultipleIdsRequest): ResultWrapper<MessageMarkAsReadResponse> {
        return messageRepository.markAsUnreadMultipleMessage(request)
    }
}
