/*
 * Fetches a message's detail and deletes messages through two use cases, turning each success into
 * a LiveData emission that the fragment observes. Each call folds its result, sending failures to
 * handleError and successes to a private handler. Detail results are wrapped in Event, while
 * delete results go through SingleEvent.
 */
package app.messages.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.Event
import app.network.usecase.DeleteMessageUseCase
import app.network.usecase.MessageDetailUseCase
import app.ui.base.AppViewModel
import app.util.event.SingleEvent
import com.garrovo.mspshop.model.ac.messages.MessageDeleteResponse
import com.garrovo.mspshop.model.ac.messages.MessageDetailRequest
import com.garrovo.mspshop.model.ac.messages.MessageDetailResponse

class MessageDetailViewModel(
    private val getMessageDetailUseCase: MessageDetailUseCase,
    private val deleteMessageFromListUseCase: DeleteMessageUseCase
) : AppViewModel() {

    private val _detailResult = MutableLiveData<Event<MessageDetailResponse>>()
    val detailResult: LiveData<Event<MessageDetailResponse>> = _detailResult

    private val _deleteResult = SingleEvent<MessageDeleteResponse>()
    val deleteResult: LiveData<MessageDeleteResponse> = _deleteResult


    /**
     * The delete request carries only the id; fetchDetail also passes the push-notification flag.
     */
    fun deleteMessage(id: String) {
        deleteMessageFromListUseCase(MessageDetailRequest(id)) {
            it.fold(::handleError, ::handleDeleteSuccess)
        }
    }

    fun fetchDetail(id: String, fromPushNotification: Boolean = false) {
        getMessageDetailUseCase(MessageDetailRequest(id, fromPushNotification)) {
            it.fold(::handleError, ::handleDetailSuccess)
        }
    }

    private fun handleDeleteSuccess(response: MessageDeleteResponse) {
        // postValue lets the use case callback run off the main thread; if several posts arrive
        // before the main thread runs, only the latest is delivered.
        _deleteResult.postValue(response)
    }

    private fun handleDetailSuccess(response: MessageDetailResponse) {
        _detailResult.postValue( Event(response))
    }

}
