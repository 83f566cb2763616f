package app.telveria

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.qr.QrJobTest
import app.qr.amount.SetAmountFragment
import app.util.PhoneUtils
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.garrovo.mspshop.ui.main.home.HomeActivity
import com.garrovo.mspshop.ui.main.home.receiver.PushNotiBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ReceiveQrTest : QrJobTest() {

    /** FileProvider keeps its path roots in a static cache; each test has a new data folder. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Opens the receive QR screen from the home QR button, as a merchant does. */
    private fun receiveScreen(): FragmentActivity {
        login().value()
        val home = launch(HomeActivity::class.java)
        waitUntil("the wallet") { home.text(R.id.tvBalance).isNotEmpty() }
        home.findViewById<View>(R.id.btnTelveRia).performClick()
        return launchNext(home, DynamicActivity::class.java)
    }

    /** Waits for the shown QR to carry [payload] (it is drawn off the main thread). */
    private fun FragmentActivity.waitForQr(payload: String) {
        val qr = findViewById<ImageView>(R.id.imvQrCode)
        waitUntil("the QR of $payload") { (qr.drawable as? BitmapDrawable)?.bitmap?.qrText() == payload }
    }

    /** Tag 54: the base64 of the amount, tag 60: "333" and the merchant's mobile, each with a two-digit length. */
    private fun payload(amountBase64: String) = "54%02d%s6014333%s".format(amountBase64.length, amountBase64, MERCHANT)

    @Test
    fun receiveQrShowsTheShopAndAQrCustomersPayWithAndSharesTheCard() {
        val screen = receiveScreen()
        screen.waitForQr(payload("MC4wMA==")) // "0.00"
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvAmount).visibility)
        assertEquals("Aye Aye", screen.text(R.id.tvShopName))
        assertEquals("Wallet No. " + PhoneUtils.formatPhoneNumber("1000100001"), screen.text(R.id.tvWalletNo))

        screen.findViewById<View>(R.id.btnShare).performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("content", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }

    /** Set Amount with [amount] and [reference], then Confirm. */
    private fun FragmentActivity.setAmount(amount: String, reference: String = "") {
        findViewById<View>(R.id.btnSetAmount).performClick()
        waitUntil("the set amount sheet") { supportFragmentManager.fragments.any { it is SetAmountFragment && it.isResumed } }
        val sheet = supportFragmentManager.fragments.first { it is SetAmountFragment }.requireView()
        sheet.findViewById<EditText>(R.id.edtAmount).setText(amount)
        sheet.findViewById<EditText>(R.id.edtReference).setText(reference)
        sheet.findViewById<View>(R.id.btnGenerateQr).performClick()
        idle()
    }

    @Test
    fun setAmountPutsTheAmountInTheQrAndQrReceiveClearsIt() {
        val screen = receiveScreen()
        screen.waitForQr(payload("MC4wMA=="))
        screen.setAmount("1500", "table 4")

        screen.waitForQr(payload("MTUwMC4wMA==")) // "1500.00"
        val amount = screen.findViewById<TextView>(R.id.tvAmount)
        assertEquals(View.VISIBLE, amount.visibility)
        assertEquals(PhoneUtils.formatAmount("1500"), amount.text.toString())

        screen.findViewById<View>(R.id.btnTelveRia).performClick()
        screen.waitForQr(payload("MC4wMA=="))
        assertEquals(View.GONE, amount.visibility)
    }

    @Test
    fun aBlankSetAmountLeavesTheQrAndTheCardAgreeing() {
        val screen = receiveScreen()
        screen.setAmount("1200000")
        screen.waitForQr(payload("MTIwMDAwMC4wMA==")) // "1200000.00"
        screen.setAmount("")
        screen.waitForQr(payload("MC4wMA=="))
        val amount = screen.findViewById<TextView>(R.id.tvAmount)
        assertEquals(View.VISIBLE, amount.visibility)
        assertEquals(PhoneUtils.formatAmount("0.00"), amount.text.toString())
    }

    private fun FragmentActivity.receiveFragment() = supportFragmentManager.fragments.first { it is TelveRiaFragment }

    private fun paymentReceivers() =
        shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.count { it.broadcastReceiver is PushNotiBroadcastReceiver }

    @Test
    fun aNewViewOfTheScreenKeepsOnePaymentReceiver() {
        val screen = receiveScreen()
        val receivers = paymentReceivers()
        val qr = screen.receiveFragment()
        screen.supportFragmentManager.beginTransaction().detach(qr).commitNow() // its view goes, as on a back stack
        screen.supportFragmentManager.beginTransaction().attach(qr).commitNow()
        assertEquals(receivers, paymentReceivers())
    }

    @Test
    fun leavingWhileTheQrIsMadeDoesNotCrash() {
        val screen = receiveScreen()
        var crash: Throwable? = null
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        try {
            val running = Thread.getAllStackTraces().keys
            screen.findViewById<View>(R.id.btnTelveRia).performClick() // a new QR is made on a thread of its own
            screen.supportFragmentManager.beginTransaction().remove(screen.receiveFragment()).commitNow()
            (Thread.getAllStackTraces().keys - running).filter { it.name.startsWith("Thread-") }.forEach { it.join(10_000) }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertNull(crash)
    }
}
