/*
 * Drives a full registration from the welcome screen. The welcome action opens registration, and
 * the terms must load and be accepted. The new number then goes through sign-in, OTP and a new
 * passcode before home appears. The final step logs in with that same number and passcode, which
 * shows the account now exists on the server and not only that the screens advanced.
 */
package app.ui.register.terms

import app.auth.AuthJobTest
import app.ui.login.CongratulationsFragment
import app.ui.signin.SignInFragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.register.RegisterActivity
import com.garrovo.mspshop.ui.main.welcome.WelcomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class RegisterJobTest : AuthJobTest() {

    @Test
    fun aNewNumberRegistersThroughOtpAndPasscodeAndReachesHome() {
        val welcome = launch(WelcomeActivity::class.java)
        welcome.screen()!!.click(R.id.actionText)
        val activity = launchNext(welcome, RegisterActivity::class.java)

        val terms = activity.waitFor<TermsFragment>()
        // The terms text arrives after the fragment is shown, so the test waits for a known phrase
        // before pressing accept.
        waitUntil("the terms") { terms.text(R.id.tvTerms).contains("Use of the service") }
        terms.click(R.id.btnAccept)

        val signIn = activity.waitFor<SignInFragment>()
        signIn.type(R.id.etPassword, NEW_NUMBER)
        signIn.click(R.id.btnSignIn)
        activity.enterOtp(NEW_NUMBER)

        activity.setPasscode("246810")

        activity.waitFor<CongratulationsFragment>().click(R.id.btnNext)
        waitForHome(activity)
        // isRight is the success side of the returned login result, so the passcode chosen above
        // was stored against the new number.
        assertTrue(login(NEW_NUMBER, "246810").isRight)
    }

    companion object {
        const val NEW_NUMBER = "09791234567"
    }
}
