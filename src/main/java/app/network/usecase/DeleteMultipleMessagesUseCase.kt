/*
 * Deletes several messages in one call by forwarding a MessageMultipleIdsRequest to
 * MessageRemoteApi.deleteMultipleMessage. It returns the same MessageDeleteResponse type as the
 * single-message delete use case.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.MessageRemoteApi
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.messages.MessageDeleteResponse
import com.garrovo.mspshop.model.ac.messages.MessageMultipleIdsRequest

class DeleteMultipleMessagesUseCase(
    private val repository: MessageRemoteApi,
) : BaseUseCase<MessageMultipleIdsRequest, MessageDeleteResponse>() {
    override suspend fun execute(params: MessageMultipleIdsRequest): ResultWrapper<MessageDeleteResponse> {
        return repository.deleteMultipleMessage(params)
    }
}
