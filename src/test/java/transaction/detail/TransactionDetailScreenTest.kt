/*
 * Drives the transaction-detail screen of DynamicActivity under Robolectric and checks what it
 * shows and allows for each transaction id. Every test builds the screen from the intent that
 * createTransactionDetailIntent makes, with a plain Activity as the launching context. The first
 * two tests log in beforehand. The third skips that and flags the intent as coming from a
 * notification, so the screen must ask for a passcode first.
 */
package transaction.detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.home.HomeJobTest
import app.util.PhoneUtils
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class TransactionDetailScreenTest : HomeJobTest() {

    private fun openDetail(id: String): ActivityController<DynamicActivity> {
        val detail = Robolectric.buildActivity(DynamicActivity::class.java, DynamicActivity.createTransactionDetailIntent(launch(Activity::class.java), id)).setup()
        // Waiting until tvTransId shows the requested id makes the later assertions read the
        // loaded transaction, not the layout before it is filled in.
        waitUntil("detail $id") { detail.get().findViewById<TextView>(R.id.tvTransId)?.text?.toString() == id }
        return detail
    }

    @Test
    fun detailShowsTheTransactionOfTheGivenId() {
        login().value()
        val detail = openDetail("1003").get().findViewById<View>(android.R.id.content)
        assertEquals(PhoneUtils.formatAmount("12000.00"), detail.text(R.id.tvTransAmount))
        assertEquals(PhoneUtils.formatAmount("0.00"), detail.text(R.id.tvTransFee))
        assertEquals("Ko Zaw Min", detail.text(R.id.tvSenderACName))
        assertEquals(PhoneUtils.formatPhoneNumber("09450000001"), detail.text(R.id.tvSenderMobileNo))
        assertEquals("Aye Aye Store", detail.text(R.id.tvReceiveACName))
        assertEquals("QR", detail.text(R.id.tvReceiveChannel))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.llNoted).visibility)
    }

    @Test
    fun refundIsOfferedOnlyForQrPaymentsYoungerThan90Days() {
        login().value()
        // Each pair is an id and whether its refund button must be enabled; the id is passed as
        // the assertion message, so a failure names the case.
        for ((id, refundable) in listOf("1003" to true, "1011" to false, OLD_PAYMENT to false)) {
            val detail = openDetail(id)
            assertEquals(id, refundable, detail.get().findViewById<View>(R.id.btnRefund).isEnabled)
            // Coming back to the screen keeps the rule.
            detail.pause().resume()
            assertEquals(id, refundable, detail.get().findViewById<View>(R.id.btnRefund).isEnabled)
        }
    }

    @Test
    fun aNotificationWithoutASessionShowsNoDetailWhenThePasscodeIsCancelled() {
        val intent = DynamicActivity.createTransactionDetailIntent(launch(Activity::class.java), "1003").putExtra("isFromNotification", true)
        val detail = launch(DynamicActivity::class.java, intent)
        val askPasscode = shadowOf(detail).nextStartedActivityForResult
        assertEquals(PasscodeActivity::class.java.name, askPasscode.intent.component?.className)
        // Hands RESULT_CANCELED back to the detail activity as if the passcode screen had returned
        // it.
        shadowOf(detail).receiveResult(askPasscode.intent, Activity.RESULT_CANCELED, null)
        assertTrue(detail.isFinishing)
        assertNull(detail.supportFragmentManager.findFragmentById(R.id.container))
    }

    companion object {
        /**
         * The id of a payment that the refund test expects to be too old for a refund.
         */
        const val OLD_PAYMENT = "1000"
    }
}
