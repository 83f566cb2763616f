/*
 * Drives the history tab of HomeActivity for a logged-in user and checks how it lists payments.
 * openHistory must run first in each test: it sets home, which pickMonth and the test bodies read,
 * and it waits until the current month has finished loading. pickMonth then picks a month in the
 * date-picker dialog and confirms it. The tests cover the filter label, ten-item paging on scroll,
 * newest-first order, a cancelled pick, and the message shown for a month with no payments.
 */
package app.transactions.history

import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeJobTest
import app.network.usecase.OpenTransactionsProcessUseCase
import app.network.usecase.OpenTransactionsProcessUseCase.OpenTransactionsProcessUseCaseForm
import app.util.PhoneUtils
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.transaction.OpenTransactionsProcessReq
import com.garrovo.mspshop.ui.main.home.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class TransactionHistoryScreenTest : HomeJobTest() {

    /**
     * lateinit and set only by openHistory, so any use before openHistory throws.
     */
    private lateinit var home: HomeActivity

    private fun openHistory(): TransactionHistoryListAdapter {
        home = launch(HomeActivity::class.java)
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_report
        // The safe call covers polls made before the history fragment's list exists in the view
        // tree.
        waitUntil("the history tab") { home.findViewById<RecyclerView>(R.id.rvTransactionHistoryList)?.adapter != null }
        val adapter = home.findViewById<RecyclerView>(R.id.rvTransactionHistoryList).adapter as TransactionHistoryListAdapter
        // This month's one payment fits on the screen, so the next page is asked for at once and answers E08.
        val viewModel = home.supportFragmentManager.findFragmentById(R.id.container)!!.getViewModel<TransactionHistoryViewModel>()
        // Exactly one id, 1012, is expected, so any other payment listed for this month fails the
        // wait.
        waitUntil("this month's payment") { adapter.items.map { it.transactionId } == listOf(1012L) }
        waitUntil("the end of this month") { viewModel.errorLiveData.value?.content?.description == "E08" }
        return adapter
    }

    /** Picks the month [monthsAgo] in the date-picker dialog and confirms it. */
    private fun pickMonth(monthsAgo: Int): Calendar {
        // The calendar is moved to day 1 before the months are subtracted, matching the day handed
        // to the picker below; on any day in March, monthsAgo 1 gives 1 February.
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -monthsAgo) }
        home.findViewById<View>(R.id.fl_filer).performClick()
        val dialog = latestDialog()
        // Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so the value is passed
        // unchanged.
        dialog.findViewById<DatePicker>(R.id.datePicker1).updateDate(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1)
        dialog.findViewById<View>(R.id.btnOk).performClick()
        return month
    }

    @Test
    fun historyFiltersByMonthAndLoadsPagesOnScroll() {
        login().value()
        // A payment under 1.00 is not listed.
        useCase<OpenTransactionsProcessUseCase>()
            .result(OpenTransactionsProcessUseCaseForm("pay/0001", OpenTransactionsProcessReq(MERCHANT, "0.50"))).value()
        // openHistory waits for exactly [1012], so this proves the 0.50 payment just made is left
        // out of the list.
        val adapter = openHistory()

        val month = pickMonth(1)
        // The label is the English month name plus the year, e.g. month index 1 in 2024 gives
        // "February 2024", run through the same PhoneUtils formatter as the screen.
        val name = DateFormatSymbols(Locale("EN")).months[month.get(Calendar.MONTH)]
        assertEquals(PhoneUtils.formatDateText("$name ${month.get(Calendar.YEAR)}"), home.findViewById<TextView>(R.id.tvFilterDate).text.toString())
        val list = home.findViewById<RecyclerView>(R.id.rvTransactionHistoryList)
        waitUntil("the first page") { adapter.items.size == 10 }
        // Scrolling to the end of the list loads the next page.
        waitUntil("the second page") { list.scrollBy(0, 10_000); adapter.items.size == 11 }
        // After the second page the oldest payment, 1001, is last.
        assertEquals(1001L, adapter.items.last().transactionId)
        // Timestamps never increase down the list, so the order is newest first across both pages.
        assertTrue(adapter.items.zipWithNext().all { (a, b) -> a.timeStamp!! >= b.timeStamp!! })
    }

    @Test
    fun scrollingAgainWhileAPageLoadsAsksForItOnce() {
        login().value()
        val adapter = openHistory()
        pickMonth(1)
        val list = home.findViewById<RecyclerView>(R.id.rvTransactionHistoryList)
        waitUntil("the first page") { adapter.items.size == 10 }
        // The first scroll to the end asks for page 2; scrolling up and back down reaches the end
        // again while that page is still loading.
        list.scrollBy(0, 10_000)
        list.scrollBy(0, -300)
        list.scrollBy(0, 300)
        val history = home.supportFragmentManager.findFragmentById(R.id.container)!!
        // The fragment's private page counter is read by reflection: a value of 2 means the repeat
        // scroll did not ask for page 3.
        assertEquals(2, TransactionHistoryFragment::class.java.getDeclaredField("page").apply { isAccessible = true }.getInt(history))
        waitUntil("the second page") { adapter.items.size == 11 }
    }

    @Test
    fun aMonthPickedWithoutOkIsNotKept() {
        login().value()
        openHistory()
        home.findViewById<View>(R.id.fl_filer).performClick()
        val month = Calendar.getInstance().get(Calendar.MONTH)
        // (month + 6) % 12 always differs from the current month, e.g. September (8) gives March
        // (2).
        latestDialog().findViewById<DatePicker>(R.id.datePicker1).updateDate(2020, (month + 6) % 12, 1)
        latestDialog().dismiss()
        home.findViewById<View>(R.id.fl_filer).performClick()
        // Reopening the dialog after a dismiss without OK shows the current month again.
        assertEquals(month, latestDialog().findViewById<DatePicker>(R.id.datePicker1).month)
    }

    @Test
    fun monthWithoutTransactionsShowsItsMessage() {
        login().value()
        val adapter = openHistory()
        // The test expects the month two months back to hold no payments.
        pickMonth(2)
        val message = home.findViewById<TextView>(R.id.tvFutureTransaction)
        waitUntil("the empty month's message") { message.text.startsWith(home.getString(R.string.nodata_for)) }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.llFutureTransaction).visibility)
        // itemCount is 0 as well, so no rows are left over from the current month.
        assertEquals(0, adapter.itemCount)
    }
}
