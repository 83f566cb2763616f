/*
 * Covers the sign-in screen from entry to outcome. The main path comes in from welcome, ticks
 * remember, passes the passcode and reaches home. A freshly launched sign-in screen must then show
 * the remembered number. Other tests check how server answers route the flow: OTP for a number
 * without a passcode or for an unfamiliar phone, and dialogs for suspended and unregistered
 * numbers. The rest cover the blank-number message, the two links, and which number shapes enable
 * Next, both typed and given to the view model directly.
 */
package app.ui.signin

import android.widget.CheckBox
import app.auth.AuthJobTest
import app.auth.flow.PasscodeFragment
import app.ui.register.terms.TermsFragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.garrovo.mspshop.ui.main.otp.OTPFragment
import com.garrovo.mspshop.ui.main.signin.SignInActivity
import com.garrovo.mspshop.ui.main.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.get
import org.robolectric.Shadows.shadowOf

class SignInJobTest : AuthJobTest() {

    @Test
    fun aKnownMerchantSignsInWithThePasscodeAndTheNumberIsRemembered() {
        val welcome = launch(WelcomeActivity::class.java)
        welcome.screen()!!.click(R.id.secondaryText)
        val activity = launchNext(welcome, SignInActivity::class.java)
        val signIn = activity.waitFor<SignInFragment>()
        signIn.type(R.id.etPassword, MERCHANT)
        // The box starts unticked, so the click below is what turns remembering on.
        assertTrue(signIn.requireView().findViewById<CheckBox>(R.id.cbRemember).isChecked.not())
        signIn.click(R.id.cbRemember)
        signIn.click(R.id.btnSignIn)

        activity.waitFor<PasscodeFragment>().keys(PASSCODE)
        waitForHome(activity)

        val again = launch(SignInActivity::class.java).waitFor<SignInFragment>()
        // The remember tick is what makes a new launch start with the number already filled in.
        assertEquals(MERCHANT, again.text(R.id.etPassword))
    }

    @Test
    fun theServerCodesRouteTheSignIn() {
        // NO_PASSCODE and a phone other than the registered DEVICE both lead to OTP. Switching
        // back to DEVICE before the suspended number keeps the phone from deciding that case.
        signIn(NO_PASSCODE).waitFor<OTPFragment>()
        usePhone("new-phone")
        signIn(MERCHANT).waitFor<OTPFragment>()
        usePhone(DEVICE)
        signIn(SUSPENDED)
        waitForDialogMessage(string(R.string.user_account_is_suspended))
        // The suspended dialog is closed so that the retry dialog read next belongs to the unknown
        // number.
        closeDialog()
        val unknown = signIn("09799999999")
        waitUntil("retry dialog") { retryMessage() == "This mobile number is not registered" }
        // An unregistered number leaves the user on the sign-in fragment.
        assertTrue(unknown.screen() is SignInFragment)
    }

    @Test
    fun aBlankNumberShowsItsMessage() {
        val signIn = launch(SignInActivity::class.java).waitFor<SignInFragment>()
        // The view model is called directly because the button stays disabled for an empty field,
        // as the table below also expects.
        signIn.getViewModel<VerifyMobileViewModel>().onContinueClicked()
        waitForDialogMessage("Please enter mobile number.")
    }

    @Test
    fun theLinksOpenTheTermsAndRegistration() {
        val activity = launch(SignInActivity::class.java)
        activity.waitFor<SignInFragment>().click(R.id.tvForgotPassword)
        // Forgot password starts a separate activity, while the title link swaps in the terms
        // fragment inside this one.
        assertEquals(DynamicActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.waitFor<SignInFragment>().click(R.id.tvTitle)
        activity.waitFor<TermsFragment>()
    }

    @Test
    fun nextIsEnabledOnlyForMyanmarMobileNumbers() {
        val signIn = launch(SignInActivity::class.java).waitFor<SignInFragment>()
        val button = signIn.requireView().findViewById<android.view.View>(R.id.btnSignIn)
        // Worked cases: with a leading 0, 11 digits (09790000001) or 10 digits enable Next, but 12
        // or 7 do not. Without the 0, 9 or 8 digits enable Next, but 11 do not. A number not
        // starting 09 or 9, and an empty field, stay disabled.
        mapOf(
            "09790000001" to true, "0979000000" to true, "097900000011" to false, "0979000" to false,
            "979000000" to true, "97900000" to true, "97900000001" to false, "1234567890" to false, "" to false
        ).forEach { (number, enabled) ->
            signIn.type(R.id.etPassword, number)
            // The number is passed as the assertion message, so a failure names the case that
            // broke.
            assertEquals(number, enabled, button.isEnabled)
        }
    }

    @Test
    fun aPrefilledNumberIsCheckedLikeATypedOne() {
        // Koin's get() supplies the view model's dependency, so no screen is needed. A value that
        // never came from the keyboard must be judged the same way: 8 digits without 09 and 12
        // digits with it are both refused.
        val viewModel = VerifyMobileViewModel(get())
        listOf("12345678", "097900000011").forEach {
            viewModel.onMobileNumberInput(it)
            assertFalse(it, viewModel.nextEnabled.value!!)
        }
    }

    companion object {
        const val SUSPENDED = "09790000003"
    }
}
