/*
 * Reads the unread message count from MessageRemoteApi; the input type is Unit, so callers pass
 * Unit and the repository call itself takes no arguments.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.MessageRemoteApi
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.messages.UnreadCountResponse

class GetUnreadCountUseCase(
    private val messageRepository: MessageRemoteApi
): BaseUseCase<Unit, UnreadCountResponse>() {
    override suspend fun execute(params: Unit): ResultWrapper<UnreadCountResponse> {
        return messageRepository.getUnreadCount()
    }
}
