/*
 * Fetches the home dashboard's data and turns transaction history into list rows. Both requests
 * run through use cases whose results are folded: failures go to handleError, and successes are
 * wrapped in Event and posted to LiveData that the screen observes. The history request asks for
 * page 1 of the current month for the logged-in wallet and customer. toParentList then maps each
 * transaction to an expandable parent.
 */
package app.home.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.Event
import app.network.usecase.GetUnreadCountUseCase
import app.network.usecase.TransactionHistoryUseCase
import app.ui.base.AppViewModel
import com.garrovo.mspshop.model.ac.messages.UnreadCountResponse
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryItem
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryReq
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryRes
import com.garrovo.mspshop.model.local.transaction.TransactionItemChild
import com.garrovo.mspshop.model.local.transaction.TransactionItemParent
import app.util.date.toYearMonth
import java.util.Date

/**
 * View model of the home dashboard: the recent transactions (first page of the current month) and
 * the unread message count.
 */
class HomeViewModel(
    private val transactionHistoryUseCase: TransactionHistoryUseCase,
    private val getUnreadCountUseCase: GetUnreadCountUseCase
) : AppViewModel() {

    private val mutableTransactionHistory = MutableLiveData<Event<TransactionHistoryRes>>()
    val transactionHistory: LiveData<Event<TransactionHistoryRes>>
        get() = mutableTransactionHistory

    private val mutableUnreadCount = MutableLiveData<Event<UnreadCountResponse>>()
    val unreadCount: LiveData<Event<UnreadCountResponse>>
        get() = mutableUnreadCount

    private fun handleSuccessTransHistory(res: TransactionHistoryRes) {
        // The session keeps the items so the dashboard can show them before the next answer.
        res.transactionHistoryList?.let { sessions.setTempTransactionHistoryItemList(it) }
        mutableTransactionHistory.value = Event(res)
    }

    fun fetchTransactionHistory() {
        val req = TransactionHistoryReq(
            walletUniqueId = sessions.loginRes.walletUniqueId.toString(),
            yearMonth = Date().toYearMonth(),
            customerId = sessions.loginRes.customerId.toString(),
            page = "1",
        )
        // Only page 1 is ever requested here; no later page is loaded by this view model.
        transactionHistoryUseCase(req) { it.fold(::handleError, ::handleSuccessTransHistory) }
    }

    fun fetchUnreadCount() {
        getUnreadCountUseCase(Unit) { result ->
            result.fold(::handleError) { mutableUnreadCount.value = Event(it) }
        }
    }

    /**
     * A missing history list gives an empty row list.
     */
    fun toParentList(res: TransactionHistoryRes): List<TransactionItemParent> =
        toParentList(res.transactionHistoryList.orEmpty())

    /**
     * One expandable row per transaction, whose single child is its "show slip" link.
     */
    fun toParentList(items: List<TransactionHistoryItem>): List<TransactionItemParent> =
        items.map {
            // Nullable text fields become empty strings so rows carry no nulls. The single
            // TransactionItemChild gives every parent a non-empty childItems list, so each row can
            // expand.
            TransactionItemParent(
                transactionId = it.transactionId,
                transactionTypeId = it.transactionTypeId,
                transactionType = it.transactionType,
                senderFullName = it.senderFullName.orEmpty(),
                currencyCode = it.currencyCode,
                amount = it.amount,
                transactionStatus = it.transactionStatus.orEmpty(),
                tranChannel = it.tranChannel.orEmpty(),
                timeStamp = it.timeStamp.orEmpty(),
                childItems = listOf(TransactionItemChild())
            )
        }
}
