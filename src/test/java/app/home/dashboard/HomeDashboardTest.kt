package app.home.dashboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeJobTest
import app.network.usecase.OpenTransactionsProcessUseCase
import app.network.usecase.OpenTransactionsProcessUseCase.OpenTransactionsProcessUseCaseForm
import app.util.AppConstants
import app.util.PhoneUtils
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.transaction.OpenTransactionsProcessReq
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.garrovo.mspshop.ui.main.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Tests the home screen after login: the balance, the recent transaction list and its slip link,
 * the unread badge, push receivers across pause and resume, and the wallet refresh. Each test
 * launches HomeActivity, waits until the views are filled, and then reads their text.
 */
class HomeDashboardTest : HomeJobTest() {

    @Test
    fun homeShowsBalanceRecentTransactionsAndUnreadBadgeAfterLogin() {
        login().value()
        val home = launch(HomeActivity::class.java)
        val balance = home.findViewById<TextView>(R.id.tvBalance)
        val list = home.findViewById<RecyclerView>(R.id.rvHomeTransaction)
        val badge = home.findViewById<TextView>(R.id.tvBadge)
        // All three are waited for together, since each may be filled at a different time.
        waitUntil("the dashboard") { balance.text.isNotEmpty() && list.adapter!!.itemCount > 0 && badge.visibility == View.VISIBLE }
        // Expected amounts go through PhoneUtils.formatAmount, so the comparison follows the app's
        // own formatting.
        assertEquals(PhoneUtils.formatAmount("250000.00"), balance.text.toString())
        assertEquals("2", badge.text.toString())

        // This month's payment 1012: its row opens to a "show slip" link that opens its detail.
        val last = list.adapter!!.itemCount - 1
        // The amount text is "MMK" followed by the formatted 7000.0.
        assertEquals("MMK ${PhoneUtils.formatAmount("7000.0")}", list.rowAt(last).text(R.id.tvTransAmount))
        list.rowAt(last).performClick()
        // The first click expands the row. rowAt lays out again until the slip child appears, and
        // the click then goes to that child's parent.
        waitUntil("the slip link") { list.rowAt(last).findViewById<View>(R.id.tvTransChild) != null }
        (list.rowAt(last).findViewById<View>(R.id.tvTransChild).parent as View).performClick()
        val detail = shadowOf(home).nextStartedActivity
        assertEquals(DynamicActivity::class.java.name, detail.component?.className)
        // The detail screen gets the transaction id through its extra.
        assertEquals("1012", detail.getStringExtra(DynamicActivity.TRANSACTION_DETAIL_ID_EXTRA))
    }

    @Test
    fun homeListensForPushesOnceAfterComingBack() {
        login().value()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Counts application receivers whose filter has NOTIFICATION_ACTION.
        fun listeners() = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.count { it.intentFilter.hasAction(AppConstants.NOTIFICATION_ACTION) }
        val shown = listeners()
        // A pause and resume must leave the count as it was, so a second receiver is not
        // registered.
        home.pause().resume()
        assertEquals(shown, listeners())
    }

    @Test
    fun walletRefreshShowsTheNewBalance() {
        login().value()
        val home = launch(HomeActivity::class.java)
        val balance = home.findViewById<TextView>(R.id.tvBalance)
        waitUntil("the balance") { balance.text.isNotEmpty() }
        // This transaction must raise the balance by 5,000, so after the refresh 250000.00 becomes
        // 255000.00.
        useCase<OpenTransactionsProcessUseCase>()
            .result(OpenTransactionsProcessUseCaseForm("pay/0001", OpenTransactionsProcessReq(MERCHANT, "5,000"))).value()

        home.findViewById<View>(R.id.llWalletRefresh).performClick()
        waitUntil("the new balance") { balance.text.toString() == PhoneUtils.formatAmount("255000.00") }
    }
}
