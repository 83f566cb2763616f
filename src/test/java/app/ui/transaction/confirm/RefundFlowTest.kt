/*
 * Follows a refund from the transaction history to the receipt and back to home. Robolectric only
 * records each activity a screen starts for a result, so the test launches every recorded intent
 * itself and feeds the results back by hand. The hops run in order: history row to detail, detail
 * to confirm, confirm to passcode. The refund helper ends once the passcode returns OK; callers
 * then look for the receipt or an error dialog. Separate tests check the saved slip's file URI and
 * the message for an already refunded payment.
 */
package app.ui.transaction.confirm

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeJobTest
import app.home.dashboard.TransactionListAdapter
import app.network.usecase.RefundTransactionUseCase
import app.transaction.success.TransactionSuccessFragment
import app.util.PhoneUtils
import app.util.ViewShotHelper
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.transaction.RefundTransactionReq
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.garrovo.mspshop.ui.main.home.HomeActivity
import com.garrovo.mspshop.ui.main.menu.transaction.TransactionActivity
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class RefundFlowTest : HomeJobTest() {

    /** Refunds the detail's payment: confirm screen, passcode passed; gives the confirm screen and its request. */
    private fun refund(detail: DynamicActivity): Pair<TransactionActivity, Intent> {
        val button = detail.findViewById<View>(R.id.btnRefund)
        // The detail screen enables the button later, so it is awaited before the click.
        waitUntil("the refund button") { button.isEnabled }
        button.performClick()
        // The detail asks for the confirm screen for a result; the recorded intent must be
        // launched here, or no confirm screen would exist.
        val confirmRequest = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(TransactionActivity::class.java.name, confirmRequest.component?.className)
        val confirm = launch(TransactionActivity::class.java, confirmRequest)
        confirm.findViewById<View>(R.id.btnConfirm).performClick()
        val passcode = shadowOf(confirm).nextStartedActivityForResult.intent
        assertEquals(PasscodeActivity::class.java.name, passcode.component?.className)
        // Returning RESULT_OK as if the passcode had been entered is what lets the confirm screen
        // send the refund.
        shadowOf(confirm).receiveResult(passcode, Activity.RESULT_OK, null)
        return confirm to confirmRequest
    }

    @Test
    fun refundFromHistoryGivesAReceiptAndTheHomeListShowsIt() {
        // Saving the slip to external storage needs this permission, granted before any screen
        // runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        login().value()
        val home = launch(HomeActivity::class.java)
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_report
        // The history tab loads two rows, and the second one is opened.
        waitUntil("the history tab") { home.findViewById<RecyclerView>(R.id.rvTransactionHistoryList)?.adapter?.itemCount == 2 }
        home.findViewById<RecyclerView>(R.id.rvTransactionHistoryList).rowAt(1).performClick()
        // The request is kept so the detail's result can later be delivered back against it.
        val detailRequest = shadowOf(home).nextStartedActivityForResult.intent
        val detail = launch(DynamicActivity::class.java, detailRequest)

        val (confirm, confirmRequest) = refund(detail)
        assertEquals("Aye Aye Store", confirm.text(R.id.tvSenderName))
        // Once the refund succeeds, the confirm screen swaps its container fragment for the
        // receipt.
        waitUntil("the receipt") { confirm.supportFragmentManager.findFragmentById(R.id.container) is TransactionSuccessFragment }
        val receipt = confirm.findViewById<View>(android.R.id.content)
        // The receipt shows the refund's own transaction code, and the amount formatted by the
        // app's own formatter.
        assertEquals("1013", receipt.text(R.id.transactionCode))
        assertEquals(PhoneUtils.formatAmount("7000.00"), receipt.text(R.id.amount))
        assertEquals("Ko Zaw Min", receipt.text(R.id.recName))
        // The stand-in holds the refund: the payment cannot be refunded again.
        assertEquals("E37", useCase<RefundTransactionUseCase>().result(RefundTransactionReq(1012)).code())

        // The slip is saved as a picture, then shared through the FileProvider.
        val slip = File(confirm.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MSPBIZ_1013.jpg")
        // The slip is written after the receipt appears, so the test waits until the file has
        // content.
        waitUntil("the saved slip") { slip.length() > 0 }
        receipt.withText(confirm.getString(R.string.home_share))!!.performClick()
        // Sharing starts a chooser, so the actual send intent is the one nested in EXTRA_INTENT.
        val share = shadowOf(confirm).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)

        receipt.withText(confirm.getString(R.string.home_done))!!.performClick()
        assertTrue(confirm.isFinishing)
        // Results travel back by hand in reverse order, confirm to detail and then detail to home,
        // each with its own screen's result code. Each parent must be finishing before its result
        // moves on.
        shadowOf(detail).receiveResult(confirmRequest, shadowOf(confirm).resultCode, null)
        assertTrue(detail.isFinishing)
        shadowOf(home).receiveResult(detailRequest, shadowOf(detail).resultCode, null)

        waitUntil("the refund on the home list") {
            // The home list reloads after the result, and refund 1013 must appear among its
            // flattened items.
            val adapter = home.findViewById<RecyclerView>(R.id.rvHomeTransaction)?.adapter as TransactionListAdapter?
            adapter != null && (0 until adapter.itemCount).any { adapter.getFlatItem(it).transactionId == 1013L }
        }
    }

    @Test
    fun aSavedSlipsFileUriPointsAtTheFile() {
        val app = RuntimeEnvironment.getApplication()
        // A listener that does nothing is enough, because only the file path is checked.
        val helper = ViewShotHelper(View(app), 1013, object : ViewShotHelper.OnResultListener {
            override fun onSuccess() {}
            override fun onFailure() {}
        })
        helper.imageFile = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MSPBIZ_1013.jpg") // as a capture leaves it
        // The URI from getFileUri must parse back to exactly the file's absolute path.
        assertEquals(helper.imageFile!!.absolutePath, Uri.parse(helper.getFileUri()).path)
    }

    @Test
    fun alreadyRefundedPaymentShowsItsMessage() {
        login().value()
        // The detail for transaction 1002 is opened straight from its intent, built with a bare
        // activity as context, so home is skipped.
        val detail = launch(DynamicActivity::class.java, DynamicActivity.createTransactionDetailIntent(launch(Activity::class.java), "1002"))
        val (confirm, _) = refund(detail)
        // Both a showing dialog and its message view are awaited, so the text is read only once
        // the dialog is laid out.
        waitUntil("the message") { latestDialog().isShowing && latestDialog().findViewById<View>(R.id.tvDialogMsg) != null }
        assertEquals("Transaction already refunded", dialogMessage())
        closeDialog()
        // Closing the error dialog also finishes the confirm screen.
        assertTrue(confirm.isFinishing)
    }
}
