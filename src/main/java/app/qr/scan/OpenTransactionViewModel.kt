/*
 * Builds an open-transaction request from a receiver mobile, an amount and raw QR data, then sends
 * it through the injected use case. The outcome is published as Event values on two LiveData
 * streams: result on success and error on failure. The UI observes both streams and then calls
 * openTransactionsProcess.
 */
package app.qr.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.Event
import app.network.usecase.OpenTransactionsProcessUseCase
import app.network.usecase.OpenTransactionsProcessUseCase.OpenTransactionsProcessUseCaseForm
import app.ui.base.AppViewModel
import com.garrovo.mspshop.model.ac.transaction.OpenTransactionsProcessReq
import com.garrovo.mspshop.model.ac.transaction.OpenTransactionsProcessRes

class OpenTransactionViewModel(private val openTransactionsProcessUseCase: OpenTransactionsProcessUseCase) : AppViewModel() {
    /**
     * The getter reads mutableResult each time it is called, so declaring the backing field below
     * it works.
     */
    val result: LiveData<Event<OpenTransactionsProcessRes>> get() = mutableResult
    private val mutableResult = MutableLiveData<Event<OpenTransactionsProcessRes>>()

    val error: LiveData<Event<Throwable>> get() = mutableError
    private val mutableError = MutableLiveData<Event<Throwable>>()


    private fun handleOpenTransactionsProcessFailure(e: Throwable) {
        // postValue lets the callback run on any thread; the error is also passed to the base
        // class handleError.
        mutableError.postValue(Event(e))
        handleError(e)
    }

    private fun handleOpenTransactionsProcessSuccess(res: OpenTransactionsProcessRes) {
        mutableResult.postValue(Event(res))
    }

    fun openTransactionsProcess(receiverMobile: String, amount: String, qrRawData: String){
        val req = OpenTransactionsProcessReq(receiverMobile = receiverMobile, amount = amount)
        val form = OpenTransactionsProcessUseCaseForm(qrRawData, req)
        openTransactionsProcessUseCase.invoke(form,
            onResult = {
                it.fold(::handleOpenTransactionsProcessFailure, ::handleOpenTransactionsProcessSuccess)
            })
    }
}
