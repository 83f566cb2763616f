/*
 * Tests the forgotten-passcode screen reached from the passcode screen's Forgot link. The ID form
 * (state, district, type and six-digit number, or a passport) controls whether Next is enabled. A
 * matching ID leads through OTP and a new passcode to home, while a passport that doesn't match
 * the account gets the forgot error dialog. forgotScreen is the shared entry point: it signs in as
 * MERCHANT and taps Forgot, so each UI test starts on a fresh ForgotPasscodeFragment with the
 * mobile number already filled in. One test skips the UI and wraps the login repository to record
 * the request the passcode view model sends.
 */
package app.id.mapping

import android.view.View
import android.widget.TextView
import app.auth.passcode.PasscodeViewModel
import app.network.repository.LoginRepository
import app.network.usecase.LoginUseCase
import app.util.SessionStore
import com.garrovo.mspshop.model.ac.login.LoginRequest
import app.auth.AuthJobTest
import app.auth.flow.PasscodeFragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.signin.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get

class ForgotPasscodeJobTest : AuthJobTest() {

    private fun forgotScreen(): Pair<SignInActivity, ForgotPasscodeFragment> {
        val activity = signIn(MERCHANT)
        // The passcode fragment must be attached before tvForgot can be clicked; the second
        // waitFor takes ForgotPasscodeFragment from the declared return type.
        activity.waitFor<PasscodeFragment>().click(R.id.tvForgot)
        return activity to activity.waitFor()
    }

    @Test
    fun theNrcResetsThePasscodeThroughOtpAndSignsIn() {
        val (activity, forgot) = forgotScreen()
        assertEquals(MERCHANT, forgot.text(R.id.edtMobile))
        activity.pick(forgot, R.id.tvState, "12")
        activity.pick(forgot, R.id.tvDistrict, "MaYaKa")
        activity.pick(forgot, R.id.tvN, "N")
        forgot.type(R.id.edtLastNo, "12345")
        // Five digits leave Next disabled; the sixth digit typed next enables it, so this checks
        // the length rule.
        assertFalse(forgot.requireView().findViewById<TextView>(R.id.btnNext).isEnabled)
        forgot.type(R.id.edtLastNo, "123456")
        forgot.click(R.id.btnNext)

        activity.enterOtp(MERCHANT)
        activity.setPasscode("135790")
        waitForHome(activity)
        // Logging in again with the new passcode shows the server stored the reset, not only that
        // home appeared.
        assertTrue(login(passcode = "135790").isRight)
    }

    @Test
    fun aPassportThatIsNotTheAccountsIsRefused() {
        val (_, forgot) = forgotScreen()
        forgot.click(R.id.tgPassport)
        forgot.type(R.id.edtPassport, "MA123456")
        forgot.click(R.id.btnNext)
        waitForDialogMessage(string(R.string.error_msg_forgot))
    }

    @Test
    fun thePassportFactoryOpensInPassportModeWithItsNumber() {
        val activity = launch(SignInActivity::class.java)
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, ForgotPasscodeFragment.createWithPassport("MA123456")).commitNow()
        val forgot = activity.waitFor<ForgotPasscodeFragment>()
        assertEquals("MA123456", forgot.text(R.id.edtPassport))
        assertTrue(forgot.requireView().findViewById<View>(R.id.edtPassport).isShown)
        assertTrue(forgot.requireView().findViewById<View>(R.id.btnNext).isEnabled)
    }

    @Test
    fun theLoginAfterTheResetSendsThePushToken() {
        get<SessionStore>().saveDeviceToken("push-1")
        var sent: LoginRequest? = null
        val network: LoginRepository = get()
        // Interface delegation forwards every call to the real repository; only loginMobile is
        // overridden, to record its params before passing them on unchanged.
        val viewModel = PasscodeViewModel(get(), get(), LoginUseCase(object : LoginRepository by network {
            override suspend fun loginMobile(params: LoginRequest) = network.loginMobile(params.also { sent = it })
        }))
        viewModel.login(MERCHANT, "95", PASSCODE)
        // The login runs asynchronously; a non-null LiveData value means it finished, whether it
        // succeeded or failed.
        waitUntil("the login") { viewModel.getLoginLiveData().value != null }
        assertEquals("push-1", sent!!.deviceToken)
    }

    @Test
    fun changingTheStateClearsTheTownship() {
        val (activity, forgot) = forgotScreen()
        activity.pick(forgot, R.id.tvState, "12")
        activity.pick(forgot, R.id.tvDistrict, "BaHaNa")
        activity.pick(forgot, R.id.tvState, "9")
        // Picking a different state empties the district already chosen for the old one.
        assertEquals("", forgot.text(R.id.tvDistrict))
    }
}
