package app.auth

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.home.HomeJobTest
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.home.HomeActivity
import com.garrovo.mspshop.ui.main.otp.OTPFragment
import com.garrovo.mspshop.widget.otp.EditCodeView
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.device.AndroidKeyStoreStandIn

/**
 * Runs the auth screens as the app starts them, on a phone whose ANDROID_ID is the stand-in's
 * registered device, against a fresh back-end stand-in.
 */
abstract class AuthJobTest : HomeJobTest() {

    @Before
    fun registeredPhone() {
        usePhone(DEVICE)
        AndroidKeyStoreStandIn.install()
    }

    fun usePhone(deviceId: String) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, deviceId)
    }

    /** The fragment shown in the activity's container. */
    fun FragmentActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    inline fun <reified F : Fragment> FragmentActivity.waitFor(): F {
        waitUntil(F::class.java.simpleName) { screen() is F && screen()!!.isResumed }
        return screen() as F
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    fun Fragment.type(id: Int, text: String) {
        requireView().findViewById<EditText>(id).setText(text)
        idle()
    }

    fun Fragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

    /** Presses the keypad keys of a passcode screen, one looper turn per key as a finger would. */
    fun Fragment.keys(digits: String) = digits.forEach {
        click(resources.getIdentifier("authKey$it", "id", requireContext().packageName))
    }

    /** Waits until the app opens home, and takes that start off the queue. */
    fun waitForHome(from: Activity) {
        waitUntil("home") { shadowOf(from).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name }
        shadowOf(from).nextStartedActivity
    }

    /** Waits for the OTP the stand-in sent and pastes it into the code boxes, as an SMS autofill does. */
    fun FragmentActivity.enterOtp(mobileNo: String) {
        val otp = waitFor<OTPFragment>()
        waitUntil("OTP sent") { otp.text(R.id.countdownText).isNotEmpty() }
        val code = server.otpFor(mobileNo)!!.substringAfter("-")
        otp.requireView().findViewById<EditCodeView>(R.id.codeInput).onCreateInputConnection(EditorInfo()).commitText(code, 1)
        waitUntil("OTP verified") { screen() !is OTPFragment }
    }

    fun dialogShowing(): Boolean = ShadowDialog.getLatestDialog()?.isShowing == true

    /** The message of the retry dialog the base failure handling shows. */
    fun retryMessage(): String? = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    /** Taps the OK of the app's dialog on top. */
    fun closeDialog() {
        latestDialog().findViewById<View>(R.id.btnDialogOk).performClick()
        idle()
    }

    /** The message of the app's fail/alert dialog on top. */
    fun dialogMessage(): String = latestDialog().findViewById<TextView>(R.id.tvDialogMsg).text.toString()

    fun string(id: Int): String = RuntimeEnvironment.getApplication().getString(id)
}
