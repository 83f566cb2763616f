/*
 * Holds one message screen's state: page loads, the three bulk actions on selected ids, and the
 * selection mode flag. Each request posts its response wrapped in Event; errors go to handleError.
 * state starts Idle and selectionMode false. The click methods only set state, and a request runs
 * when the screen calls deleteMultiple, markAsReadMultiple or markAsUnreadMultiple with the ids.
 */
package app.list.mode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.list.mode.MessageListAdapter.DisplayMode
import app.network.result.Event
import app.network.usecase.DeleteMultipleMessagesUseCase
import app.network.usecase.MarkAsReadUseCase
import app.network.usecase.MarkAsUnreadUseCase
import app.network.usecase.MessageListUseCase
import app.ui.base.AppViewModel
import com.garrovo.mspshop.model.ac.messages.MessageDeleteResponse
import com.garrovo.mspshop.model.ac.messages.MessageListRequest
import com.garrovo.mspshop.model.ac.messages.MessageListResponse
import com.garrovo.mspshop.model.ac.messages.MessageMarkAsReadResponse
import com.garrovo.mspshop.model.ac.messages.MessageMultipleIdsRequest

/**
 * Message list pages and the actions on the selected messages. The selection bar of
 * fragment_message_list asks for an action through [state]: Busy = delete, Finished = mark unread,
 * Reset = mark read; Idle = plain list.
 */
class MessageViewModel(
    private val messageListUseCase: MessageListUseCase,
    private val deleteMultipleMessagesUseCase: DeleteMultipleMessagesUseCase,
    private val markAsReadUseCase: MarkAsReadUseCase,
    private val markAsUnreadUseCase: MarkAsUnreadUseCase
) : AppViewModel() {

    enum class State { Idle, Busy, Finished, Reset }

    private val mutableState = MutableLiveData(State.Idle)
    val state: LiveData<State> = mutableState

    /** Shows the selection bar of the layout. */
    private val mutableSelectionMode = MutableLiveData(false)
    val selectionMode: LiveData<Boolean> = mutableSelectionMode

    private val mutableMessageList = MutableLiveData<Event<MessageListResponse>>()
    val messageListLive: LiveData<Event<MessageListResponse>> = mutableMessageList

    private val mutableDeleteResult = MutableLiveData<Event<MessageDeleteResponse>>()
    val deleteResultLive: LiveData<Event<MessageDeleteResponse>> = mutableDeleteResult

    private val mutableMarkRead = MutableLiveData<Event<MessageMarkAsReadResponse>>()
    val markReadLive: LiveData<Event<MessageMarkAsReadResponse>> = mutableMarkRead

    private val mutableMarkUnread = MutableLiveData<Event<MessageMarkAsReadResponse>>()
    val markUnreadLive: LiveData<Event<MessageMarkAsReadResponse>> = mutableMarkUnread

    fun loadMessages(page: Int) {
        // page is sent as given; the page size is always PAGE_SIZE.
        messageListUseCase(MessageListRequest(page, PAGE_SIZE)) {
            it.fold(::handleError) { res -> mutableMessageList.value = Event(res) }
        }
    }

    fun deleteMultiple(ids: List<Long>) {
        // The id list is sent as given; nothing here filters out an empty list.
        deleteMultipleMessagesUseCase(MessageMultipleIdsRequest(ids)) {
            it.fold(::handleError) { res -> mutableDeleteResult.value = Event(res) }
        }
    }

    fun markAsReadMultiple(ids: List<Long>) {
        // Mark read and mark unread share a response type but post to separate LiveData, so the
        // screen can tell which one finished.
        markAsReadUseCase(MessageMultipleIdsRequest(ids)) {
            it.fold(::handleError) { res -> mutableMarkRead.value = Event(res) }
        }
    }

    fun markAsUnreadMultiple(ids: List<Long>) {
        markAsUnreadUseCase(MessageMultipleIdsRequest(ids)) {
            it.fold(::handleError) { res -> mutableMarkUnread.value = Event(res) }
        }
    }

    /**
     * Back in list mode a pending action is over, so the state returns to Idle (only when it was
     * not Idle, as the Idle observer applies LIST again).
     */
    fun applyMode(mode: DisplayMode) {
        mutableSelectionMode.value = mode == DisplayMode.SELECTION
        if (mode == DisplayMode.LIST && mutableState.value != State.Idle) {
            mutableState.value = State.Idle
        }
    }

    fun onDeleteClicked() {
        // setValue notifies observers even when state is already Busy, unlike applyMode, which
        // guards against a repeat.
        mutableState.value = State.Busy
    }

    fun onMarkUnreadClicked() {
        mutableState.value = State.Finished
    }

    fun onMarkReadClicked() {
        mutableState.value = State.Reset
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
