/*
 * Marks a set of messages as read in one call by passing the MessageMultipleIdsRequest to
 * MessageRemoteApi.markAsReadMultipleMessage and returning that ResultWrapper as is, without
 * changing any local state.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.MessageRemoteApi
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.messages.MessageMarkAsReadResponse
import com.garrovo.mspshop.model.ac.messages.MessageMultipleIdsRequest

class MarkAsReadUseCase(
    private val messageRepository: MessageRemoteApi
) : BaseUseCase<MessageMultipleIdsRequest,MessageMarkAsReadResponse>() {
    override suspend fun execute(request: MessageMultipleIdsRequest): ResultWrapper<MessageMarkAsReadResponse> {
        return messageRepository.markAsReadMultipleMessage(request)
    }
}
