/*
 * Sends a refund request for one transaction id and publishes the outcome: a success goes to the
 * single-event result, and a failure goes to the inherited handleError.
 */
package app.ui.transaction.confirm

import androidx.lifecycle.LiveData
import app.network.usecase.RefundTransactionUseCase
import app.ui.base.AppViewModel
import app.util.event.SingleEvent
import com.garrovo.mspshop.model.ac.transaction.RefundTransactionReq
import com.garrovo.mspshop.model.ac.transaction.TransactionResponse

class TransactionConfirmViewModel(
  val transactionRefundUseCase: RefundTransactionUseCase
) : AppViewModel() {

  private val mutableResult = SingleEvent<TransactionResponse>()
  val result: LiveData<TransactionResponse>
    get() = mutableResult

  private fun handleRefundSuccess(response: TransactionResponse) {
    mutableResult.setEvent(response)
  }

  fun requestRefund(transId: String) {
    // The id must parse as a Long, otherwise toLong throws before any request is made.
    val req = RefundTransactionReq(transactionId = transId.toLong())
    transactionRefundUseCase(req) {
      it.fold(
        ::handleError,
        ::handleRefundSuccess
      )
    }
  }
}
