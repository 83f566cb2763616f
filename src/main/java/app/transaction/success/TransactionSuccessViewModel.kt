/*
 * Passes the screen's button actions to the fragment as Done or Share through a SingleEvent
 * exposed as read-only LiveData, and emitDone and emitShare are its only writers.
 */
package app.transaction.success

import androidx.lifecycle.LiveData
import app.ui.base.AppViewModel
import app.util.event.SingleEvent

class TransactionSuccessViewModel : AppViewModel() {

    private val stateLiveData = SingleEvent<TransactionSuccessAction>()

    val state: LiveData<TransactionSuccessAction> = stateLiveData

    fun emitDone() {
        stateLiveData.setValue(TransactionSuccessAction.Done)
    }
    fun emitShare() {
        stateLiveData.setValue(TransactionSuccessAction.Share)
    }


    sealed class TransactionSuccessAction {
        object Done : TransactionSuccessAction()
        object Share : TransactionSuccessAction()
    }

}
