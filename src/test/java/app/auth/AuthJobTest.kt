/*
 * Base for sign-in, passcode and OTP tests. Before each test it gives the emulated phone the
 * ANDROID_ID DEVICE and installs AndroidKeyStoreStandIn. The FragmentActivity helpers read the
 * fragment in R.id.container, and waitFor blocks until one of the wanted type is resumed. click,
 * type and keys act on that fragment's views and then drain the main looper, so the app's reaction
 * has run before the next step. Flow helpers such as signIn, setPasscode, enterOtp and waitForHome
 * chain these steps.
 */
package app.auth

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.auth.flow.LoginStage
import app.auth.passcode.SetPasscodeFragment
import app.home.HomeJobTest
import app.selector.SelectorDialogFragment
import app.ui.signin.SignInFragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.home.HomeActivity
import com.garrovo.mspshop.ui.main.otp.OTPFragment
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import com.garrovo.mspshop.ui.main.signin.SignInActivity
import com.garrovo.mspshop.widget.otp.EditCodeView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.device.AndroidKeyStoreStandIn

/**
 * Runs the auth screens as the app starts them, on a phone whose ANDROID_ID is the stand-in's
 * registered device, against a fresh back-end stand-in.
 */
abstract class AuthJobTest : HomeJobTest() {

    @Before
    fun registeredPhone() {
        // JUnit runs the superclass @Before methods first, so English is already set when this
        // runs.
        usePhone(DEVICE)
        AndroidKeyStoreStandIn.install()
    }

    fun usePhone(deviceId: String) {
        // Writes the secure setting directly. A test can call this again with another id to act as
        // a different phone.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, deviceId)
    }

    /** The fragment shown in the activity's container. */
    fun FragmentActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    inline fun <reified F : Fragment> FragmentActivity.waitFor(): F {
        // Both the type and the resumed state are checked, because a fragment can sit in the
        // container before its lifecycle is ready. The cast below relies on this condition having
        // held.
        waitUntil(F::class.java.simpleName) { screen() is F && screen()!!.isResumed }
        return screen() as F
    }

    fun Fragment.click(id: Int) {
        // performClick runs the listener at once, and idle then drains work it posted, such as
        // fragment transactions.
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
        // Keys are found by resource name, so the digit 5 looks up the id named authKey5 in the
        // app's package.
        click(resources.getIdentifier("authKey$it", "id", requireContext().packageName))
    }

    /** The passcode screen for [mobileNo], opened at [stage] (none: the session's passcode check). */
    fun passcodeScreen(stage: LoginStage?, mobileNo: String = MERCHANT): PasscodeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PasscodeActivity::class.java)
            .putExtra("intent_mobile_no", mobileNo).putExtra("intent_country_code", "95")
        // The stage is passed as its enum name, so LOGIN becomes the string "LOGIN".
        stage?.let { intent.putExtra(PasscodeActivity.EXTRA_PASSCODE_TYPE, it.name) }
        return launch(PasscodeActivity::class.java, intent)
    }

    /** Opens sign-in, types [number] and taps Sign in. */
    fun signIn(number: String): SignInActivity {
        val activity = launch(SignInActivity::class.java)
        val signIn = activity.waitFor<SignInFragment>()
        signIn.type(R.id.etPassword, number)
        signIn.click(R.id.btnSignIn)
        return activity
    }

    /** Opens the picker behind [field] and taps the row showing [item], which the field then shows. */
    fun FragmentActivity.pick(screen: Fragment, field: Int, item: String) {
        screen.click(field)
        // Takes the last SelectorDialogFragment added, so an older picker still attached does not
        // get the tap.
        val picker = supportFragmentManager.fragments.filterIsInstance<SelectorDialogFragment>().last()
        val list = picker.requireView().findViewById<RecyclerView>(R.id.rvSelectorList)
        // Lays out and checks each position in order. If no row's text equals item, first throws
        // and the test fails.
        val position = (0 until list.adapter!!.itemCount).first { (list.rowAt(it) as TextView).text == item }
        list.rowAt(position).performClick()
        idle()
        assertEquals(item, screen.text(field))
    }

    /** Keys [passcode] on the set-passcode screen, then again on its confirm step. */
    fun FragmentActivity.setPasscode(passcode: String) {
        waitFor<SetPasscodeFragment>().keys(passcode)
        // The confirm step is the same fragment class, so it is told apart by firstPasscode
        // equalling what was keyed.
        waitUntil("confirm step") { (screen() as? SetPasscodeFragment)?.firstPasscode == passcode && screen()!!.isResumed }
        screen()!!.keys(passcode)
    }

    /** Waits until the app opens home, and takes that start off the queue. */
    fun waitForHome(from: Activity) {
        // Peeks rather than takes, so the wait does not consume the intent. The next line then
        // removes the home start, and later checks see what follows it.
        waitUntil("home") { shadowOf(from).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name }
        shadowOf(from).nextStartedActivity
    }

    /** Waits for the OTP the stand-in sent and pastes it into the code boxes, as an SMS autofill does. */
    fun FragmentActivity.enterOtp(mobileNo: String) {
        val otp = waitFor<OTPFragment>()
        // otpFor is read only once the countdown shows text.
        waitUntil("OTP sent") { otp.text(R.id.countdownText).isNotEmpty() }
        // Keeps what follows the first hyphen of the stored value, so "x-123456" gives "123456".
        // The !! fails the test if no OTP was recorded for the number.
        val code = server.otpFor(mobileNo)!!.substringAfter("-")
        // The code arrives through the view's input connection, the way a keyboard or autofill
        // delivers text, rather than through setText.
        otp.requireView().findViewById<EditCodeView>(R.id.codeInput).onCreateInputConnection(EditorInfo()).commitText(code, 1)
        waitUntil("OTP verified") { screen() !is OTPFragment }
    }

    /** The message of the retry dialog the base failure handling shows. */
    fun retryMessage(): String? = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    fun string(id: Int): String = RuntimeEnvironment.getApplication().getString(id)
}
