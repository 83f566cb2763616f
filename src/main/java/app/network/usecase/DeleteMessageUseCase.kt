/*
 * Deletes a single message by passing the MessageDetailRequest straight to
 * MessageRemoteApi.deleteMessageFromList. The repository's ResultWrapper is returned without extra
 * mapping or error handling.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.MessageRemoteApi
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.messages.MessageDeleteResponse
import com.garrovo.mspshop.model.ac.messages.MessageDetailRequest

class DeleteMessageUseCase(
    private val repository: MessageRemoteApi,
) : BaseUseCase<MessageDetailRequest, MessageDeleteResponse>() {
    override suspend fun execute(params: MessageDetailRequest): ResultWrapper<MessageDeleteResponse> {
        return repository.deleteMessageFromList(params)
    }
}
