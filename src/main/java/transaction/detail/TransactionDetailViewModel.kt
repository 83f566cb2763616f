/*
 * Loads a transaction's detail in two forms and hands each result to the fragment through
 * read-only LiveData. Each fetch builds a request, calls its use case with a callback, and folds
 * the outcome: a failure goes to the inherited handleError, and a success becomes the value of a
 * private SingleEvent. The regular request adds the customer id from the session's login response,
 * while the after-scan request carries only the transaction id.
 */
package transaction.detail

import androidx.lifecycle.LiveData
import app.network.usecase.TransactionDetailAfterQrScanUseCase
import app.network.usecase.TransactionDetailUseCase
import app.ui.base.AppViewModel
import app.util.event.SingleEvent
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailAfterQrScanReq
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailAfterQrScanRes
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailReq
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailRes

class TransactionDetailViewModel(
    private val transactionDetailUseCase: TransactionDetailUseCase,
    private val transactionDetailAfterQrScanUseCase: TransactionDetailAfterQrScanUseCase
) : AppViewModel() {

    /**
     * Only this class writes to it; the fragment observes the read-only view below.
     */
    private val detailLiveData = SingleEvent<TransactionDetailRes>()

    val transactionDetailLiveData: LiveData<TransactionDetailRes> = detailLiveData

    private val afterQrScanResultData = SingleEvent<TransactionDetailAfterQrScanRes>()

    val afterQrScanResult: LiveData<TransactionDetailAfterQrScanRes> = afterQrScanResultData

    private fun handleTransactionAfterQrDetailSuccess(result: TransactionDetailAfterQrScanRes) {
        afterQrScanResultData.value = result
    }

    fun fetchAfterQrScanDetail(transactionId: String) {
        val req = TransactionDetailAfterQrScanReq(transactionId)
        transactionDetailAfterQrScanUseCase(req) {
            // The first function handles a failure and the second a success; only a success posts
            // a value.
            it.fold(::handleError, ::handleTransactionAfterQrDetailSuccess)
        }
    }

    private fun handleTransactionDetailSuccess(result: TransactionDetailRes) {
        detailLiveData.value = result
    }

    fun fetchTransactionDetail(transactionId: String) {
        // Requires a stored login response, because the customer id is read from it on each call.
        val req = TransactionDetailReq(transactionId, sessions.getLoginRes().customerId.toString())
        transactionDetailUseCase(req) {
            it.fold(::handleError, ::handleTransactionDetailSuccess)
        }
    }
}
