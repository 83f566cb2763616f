/*
 * Exercises the wallet and transaction use cases as the logged-in MERCHANT, checking money through
 * the balance string that the wallet detail returns. History on the server is placed by month
 * relative to now, so month() computes yyyyMM for a number of months back instead of naming a
 * fixed month. The refund and QR payment tests read the balance after each write, tying that write
 * to both the wallet and the history.
 */
package app.network

import app.network.usecase.OpenTransactionsProcessUseCase
import app.network.usecase.OpenTransactionsProcessUseCase.OpenTransactionsProcessUseCaseForm
import app.network.usecase.RefundTransactionUseCase
import app.network.usecase.TransactionDetailAfterQrScanUseCase
import app.network.usecase.TransactionDetailUseCase
import app.network.usecase.TransactionHistoryUseCase
import app.network.usecase.WalletDetailUseCase
import com.garrovo.mspshop.model.ac.transaction.OpenTransactionsProcessReq
import com.garrovo.mspshop.model.ac.transaction.RefundTransactionReq
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailAfterQrScanReq
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailReq
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryReq
import com.garrovo.mspshop.model.ac.wallet.WalletDetailRequest
import com.garrovo.mspshop.model.api.Sessions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get

/** Wallet, history, detail, refund and QR payments against the stand-in. */
class TransactionNetworkTest : StandInNetworkTest() {

    /**
     * availableBalance is compared as text, so the server's two-decimal format is part of what is
     * checked.
     */
    private fun balance() = useCase<WalletDetailUseCase>().result(WalletDetailRequest(CUSTOMER_ID, MERCHANT, WALLET, "")).value().availableBalance

    /**
     * The page number goes out as a String.
     */
    private fun history(yearMonth: String, page: Int) =
        useCase<TransactionHistoryUseCase>().result(TransactionHistoryReq(WALLET, yearMonth, CUSTOMER_ID, page.toString()))

    /**
     * Locale.US keeps plain ASCII digits whatever the machine locale is, and Calendar.add carries
     * into the year, so one month back from January gives month 12 of the year before.
     */
    private fun month(monthsAgo: Int) =
        SimpleDateFormat("yyyyMM", Locale.US).format(Calendar.getInstance().apply { add(Calendar.MONTH, -monthsAgo) }.time)

    @Test
    fun walletDetailIsKeptInTheSessionAndNeedsTheLogin() {
        // Without a login the wallet call fails with A01.
        assertEquals("A01", useCase<WalletDetailUseCase>().result(WalletDetailRequest(CUSTOMER_ID, MERCHANT, WALLET, "")).code())
        login().value()
        assertEquals("250000.00", balance())
        // The use case also stores the wallet detail in Sessions, and the stored walletId is a
        // different value from the WALLET code that was sent.
        assertEquals("1000100001", get<Sessions>().walletDetail.walletId)
        login("09790000004").value()
        // A second account logs in and asks for its own wallet, and that call fails with code 999.
        assertEquals("999", useCase<WalletDetailUseCase>().result(WalletDetailRequest("10004", "09790000004", "WU10004", "")).code())
    }

    @Test
    fun historyComesByMonthAndPage() {
        login().value()
        val first = history(month(1), 1).value().transactionHistoryList!!
        // Last month holds eleven entries: page 1 has ten, ordered newest first by timeStamp.
        assertEquals(10, first.size)
        assertTrue(first.zipWithNext().all { (a, b) -> a.timeStamp!! >= b.timeStamp!! })
        // Page 2 holds only the eleventh entry, transaction 1001, which makes 1001 the oldest
        // entry that month.
        assertEquals(listOf(1001L), history(month(1), 2).value().transactionHistoryList!!.map { it.transactionId })
        // Page 3 is past the end and fails with E08, as message pages do.
        assertEquals("E08", history(month(1), 3).code())
    }

    @Test
    fun detailOfOwnTransactionsOnly() {
        login().value()
        // Transaction 1001 belongs to CUSTOMER_ID and carries type id 6.
        val detail = useCase<TransactionDetailUseCase>().result(TransactionDetailReq("1001", CUSTOMER_ID)).value()
        assertEquals("6", detail.transactionTypeId)
        assertEquals("Ko Zaw Min", detail.senderFullName)
        // Asking for transaction 999 fails with E04.
        assertEquals("E04", useCase<TransactionDetailUseCase>().result(TransactionDetailReq("999", CUSTOMER_ID)).code())
        // The after-scan variant takes only the transaction id and must succeed for the same
        // transaction.
        useCase<TransactionDetailAfterQrScanUseCase>().result(TransactionDetailAfterQrScanReq("1001")).value()
    }

    @Test
    fun refundIsANewTransactionAndHappensOnce() {
        login().value()
        val refund = useCase<RefundTransactionUseCase>().result(RefundTransactionReq(1003)).value()
        // The refund is for 12000.00 and goes to the original sender.
        assertEquals("12000.00", refund.amount)
        assertEquals("Ko Zaw Min", refund.receiverFullName)
        // The starting balance of 250000.00 minus the 12000.00 refund gives 238000.00.
        assertEquals("238000.00", balance())
        // The refund carries its own transaction id, and the detail for that id has type Refund.
        val detail = useCase<TransactionDetailUseCase>().result(TransactionDetailReq(refund.transactionId!!, CUSTOMER_ID)).value()
        assertEquals("Refund", detail.transactionType)
        // A second refund of the same transaction fails with E37.
        assertEquals("E37", useCase<RefundTransactionUseCase>().result(RefundTransactionReq(1003)).code())
    }

    @Test
    fun scannedQrPaysIntoTheWallet() {
        login().value()
        // The amount is sent as typed, with its thousands comma, and the path pay/0001 names the
        // QR code being paid.
        val form = OpenTransactionsProcessUseCaseForm("pay/0001", OpenTransactionsProcessReq(MERCHANT, "5,000"))
        useCase<OpenTransactionsProcessUseCase>().result(form).value()
        // 250000.00 plus 5000 gives 255000.00, and the payment is the newest entry of the current
        // month.
        assertEquals("255000.00", balance())
        assertEquals(5000.0, history(month(0), 1).value().transactionHistoryList!!.first().amount, 0.0)
        val unknown = OpenTransactionsProcessUseCaseForm("pay/9999", OpenTransactionsProcessReq(MERCHANT, "5000"))
        // An unknown QR path fails with E05 even with a plain amount.
        assertEquals("E05", useCase<OpenTransactionsProcessUseCase>().result(unknown).code())
    }
}
