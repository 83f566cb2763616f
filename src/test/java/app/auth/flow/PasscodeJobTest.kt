package app.auth.flow

import android.app.Activity
import android.view.View
import app.auth.AuthJobTest
import app.util.AesCipher
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.otp.OTPFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PasscodeJobTest : AuthJobTest() {

    @Test
    fun aWrongPasscodeShowsTheErrorAndTheThirdLocksTheAccount() {
        // Tests the passcode screen at different login stages: wrong entries and lockout, refusal
        // of an account that is not a merchant, checking a live session's passcode, handing off to
        // OTP on an unknown phone, and going back. Each test opens PasscodeActivity with
        // passcodeScreen, keys digits, and waits for the error text, the finish or the next
        // fragment.
        val passcode = passcodeScreen(LoginStage.LOGIN).waitFor<PasscodeFragment>()
        passcode.keys("000000")
        waitUntil("error") { passcode.requireView().findViewById<View>(R.id.tvError).visibility == View.VISIBLE }
        assertEquals(string(R.string.error_msg_login_fail), passcode.text(R.id.tvError))
        // The second and third wrong entries follow the first, and after the third the error text
        // must contain "locked".
        passcode.keys("000000")
        passcode.keys("000000")
        waitUntil("locked") { passcode.text(R.id.tvError).contains("locked") }
        // Once the account is locked, even the right PASSCODE still leaves the locked text.
        passcode.keys(PASSCODE)
        waitUntil("still locked") { passcode.text(R.id.tvError).contains("locked") }
    }

    @Test
    fun anAccountThatIsNoMerchantIsRefused() {
        val passcode = passcodeScreen(LoginStage.LOGIN, "09790000005").waitFor<PasscodeFragment>()
        passcode.keys(PASSCODE)
        waitUntil("refused") { passcode.text(R.id.tvError) == string(R.string.not_a_merchant) }
    }

    @Test
    fun verifyingTheSessionPasscodeReturnsOk() {
        login().value()
        // The session exists before the screen opens with no stage.
        val activity = passcodeScreen(null)
        val passcode = activity.waitFor<PasscodeFragment>()
        passcode.keys("111111")
        waitUntil("error") { passcode.text(R.id.tvError) == string(R.string.error_msg_login_fail) }
        passcode.keys(PASSCODE)
        // Success shows as the activity finishing with RESULT_OK.
        waitUntil("verified") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anUnauthorizedLoginThatStillNeedsOtpHandsTheOtpScreenThePasscode() {
        // A phone id other than DEVICE is what sends this login to OTP.
        usePhone("new-phone")
        val activity = passcodeScreen(LoginStage.UNAUTHORIZED)
        activity.waitFor<PasscodeFragment>().keys(PASSCODE)
        activity.waitFor<OTPFragment>()
        // The phone gets registered meanwhile; back on the passcode screen the login succeeds.
        verifyByOtp(MERCHANT)
        login(deviceId = "new-phone").value()
        // Pops back from OTP to the passcode fragment, and idle lets that transaction settle
        // before waitFor.
        activity.supportFragmentManager.popBackStackImmediate()
        idle()
        activity.waitFor<PasscodeFragment>().keys(PASSCODE)
        val otp = activity.waitFor<OTPFragment>()
        // The OTP fragment receives the passcode encrypted in its arguments, and decrypting it
        // with AesCipher must give back PASSCODE.
        assertEquals(PASSCODE, AesCipher().decrypt(otp.requireArguments().getString(OTPFragment.ARG_PASSCODE)!!))
    }

    @Test
    fun backFromAnUnauthorizedPasscodeClearsTheSessionAndOpensWelcome() {
        login().value()
        val activity = passcodeScreen(LoginStage.UNAUTHORIZED)
        activity.waitFor<PasscodeFragment>()
        // Going back must finish the activity and start WelcomeActivity, which is checked by class
        // name.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals("com.garrovo.mspshop.ui.main.welcome.WelcomeActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }
}
