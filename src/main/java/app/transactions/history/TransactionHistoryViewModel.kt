/*
 * Builds the history request from the chosen year, month and page plus the session's login ids.
 * Each successful response is published to the fragment as an Event on transactionHistory, and
 * failures go to the base error handling instead.
 */
package app.transactions.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.Event
import app.network.usecase.TransactionHistoryUseCase
import app.ui.base.AppViewModel
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryItem
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryReq
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryRes

class TransactionHistoryViewModel(private val transactionHistoryUseCase: TransactionHistoryUseCase)  : AppViewModel(){
    private val mutableTransactionHistory = MutableLiveData<Event<TransactionHistoryRes>>()

    val transactionHistory: LiveData<Event<TransactionHistoryRes>>
        get() = mutableTransactionHistory

    private fun handleFailureTransHistory(err: Throwable) {
        handleError(err)
    }

    private fun handleSuccessTransHistory(res: TransactionHistoryRes) {
        res.transactionHistoryList?.let{
            val listOfTransaction = mutableListOf<TransactionHistoryItem>()
            listOfTransaction.addAll(it)
            // The raw page is also copied into the session, before the fragment's amount filter
            // runs.
            sessions.setTempTransactionHistoryItemList(listOfTransaction)

        }
        mutableTransactionHistory.value = Event(res)
    }
    /**
     * Pads to two digits, so 5 becomes "05" and 11 stays "11".
     */
    private fun addZeroToMonth(month: Int) : String{
        if(month < 10){
            return "0$month"
        } else{
            return month.toString()
        }

    }

    fun fetchTransactionHistory(y: String, m: String, page: Int) {
        // Converts the zero-based month back to one-based, so year "Y" with month "4" becomes
        // "Y05", and month "11" gives "Y12".
        val finalYearMonth = "$y${addZeroToMonth(m.toInt() + 1)}"
        val req = TransactionHistoryReq(
            walletUniqueId = sessions.loginRes.walletUniqueId.toString(),
            yearMonth = finalYearMonth,
            customerId = sessions.loginRes.customerId.toString(),
            page = page.toString(),
        )

        transactionHistoryUseCase.invoke(req) { res ->
            setLoading(false)
            res.fold(::handleFailureTransHistory, ::handleSuccessTransHistory)
        }
    }
}
