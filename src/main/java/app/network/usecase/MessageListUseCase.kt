/*
 * Fetches a message list by forwarding the MessageListRequest to MessageRemoteApi.getMessageList
 * and returning the repository's ResultWrapper unchanged. No caching or mapping happens here.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.MessageRemoteApi
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.messages.MessageListRequest
import com.garrovo.mspshop.model.ac.messages.MessageListResponse

class MessageListUseCase(
    private val repository: MessageRemoteApi,
  ): BaseUseCase<MessageListRequest, MessageListResponse>() {
      override suspend fun execute(params: MessageListRequest): ResultWrapper<MessageListResponse> {
          return repository.getMessageList(params)
      }
  }
