package app.qr.transfer.amount

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.network.usecase.WalletDetailUseCase
import app.qr.QrJobTest
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.wallet.WalletDetailRequest
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.garrovo.mspshop.ui.main.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class RequestAmountScanTest : QrJobTest() {

    private fun requestAmountScreen(): DynamicActivity {
        login().value()
        val home = launch(HomeActivity::class.java)
        waitUntil("the wallet") { home.findViewById<TextView>(R.id.tvBalance).text.isNotEmpty() }
        home.findViewById<View>(R.id.btnScan).performClick()
        return launchNext(home, DynamicActivity::class.java)
    }

    private fun balance() = useCase<WalletDetailUseCase>()
        .result(WalletDetailRequest(CUSTOMER_ID, MERCHANT, WALLET, "")).value().availableBalance

    @Test
    fun requestedAmountThenCustomerQrOpensAPaidTransactionOnTheBackEnd() {
        val screen = requestAmountScreen()
        val amount = screen.findViewById<EditText>(R.id.edtReqAmount)
        val next = screen.findViewById<View>(R.id.btnScanQrCode)
        amount.setText("15000")
        assertEquals("15,000", amount.text.toString())
        assertTrue(next.isEnabled)
        next.performClick()

        val scanner = screen.cameraScanner()
        assertEquals("MMK " + app.util.PhoneUtils.formatAmount("15000"), screen.text(R.id.tvReqAmount))
        scanner.show("pay/0001") // the customer's payment QR
        waitUntil("the transaction") { screen.isFinishing }
        assertEquals(screen.getString(R.string.success), ShadowToast.getTextOfLatestToast())
        assertEquals("265000.00", balance())
    }

    @Test
    fun anUnknownQrShowsTheBackEndsErrorAndScanningGoesOn() {
        val screen = requestAmountScreen()
        screen.findViewById<EditText>(R.id.edtReqAmount).setText("2000")
        screen.findViewById<View>(R.id.btnScanQrCode).performClick()
        val scanner = screen.cameraScanner()
        scanner.show("pay/9999")
        waitUntil("the error") { dialogShowing() }
        assertFalse(screen.isFinishing)
        scanner.show("pay/0001")
        waitUntil("the transaction") { screen.isFinishing }
        assertEquals("252000.00", balance())
    }

    @Test
    fun aLoneZeroIsClearedAndNextNeedsAnAmount() {
        val screen = requestAmountScreen()
        val amount = screen.findViewById<EditText>(R.id.edtReqAmount)
        amount.setText("0")
        assertEquals("", amount.text.toString())
        assertFalse(screen.findViewById<View>(R.id.btnScanQrCode).isEnabled)
    }
}
