/*
 * Covers the OTP step that a sign-in from an unfamiliar phone leads to. A correct code continues
 * to the passcode and home; a wrong one is refused and the boxes are cleared. It also checks that
 * the login view model stops loading after a refusal, and that the shake animation stays within a
 * small offset and returns to where it started.
 */
package com.garrovo.mspshop.ui.main.otp

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import app.otp.animation.ShakeAnimator
import app.auth.AuthJobTest
import app.auth.flow.PasscodeFragment
import app.auth.otp.OtpLoginViewModel
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.signin.SignInActivity
import com.garrovo.mspshop.widget.otp.EditCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class OtpJobTest : AuthJobTest() {

    private fun newPhoneSignIn(): SignInActivity {
        // An unfamiliar phone is what makes the merchant's sign-in ask for an OTP.
        usePhone("new-phone")
        return signIn(MERCHANT)
    }

    @Test
    fun aNewPhoneIsVerifiedByOtpThenSignsInWithThePasscode() {
        val activity = newPhoneSignIn()
        activity.enterOtp(MERCHANT)
        activity.waitFor<PasscodeFragment>().keys(PASSCODE)
        waitForHome(activity)
    }

    @Test
    fun aWrongCodeIsRefusedAndTheBoxesEmpty() {
        val activity = newPhoneSignIn()
        val otp = activity.waitFor<OTPFragment>()
        // The countdown text appears once the code has been sent, so the server holds one to
        // compare against.
        waitUntil("OTP sent") { otp.text(R.id.countdownText).isNotEmpty() }
        // The wrong code is chosen to differ from the sent one: all zeros, unless the real code
        // ends that way, then all ones.
        val wrong = if (server.otpFor(MERCHANT)!!.endsWith("000000")) "111111" else "000000"
        val code = otp.requireView().findViewById<EditCodeView>(R.id.codeInput)
        // Text is committed through the view's input connection, the way a keyboard sends it.
        val input = code.onCreateInputConnection(EditorInfo())
        input.commitText("", 1)
        input.commitText(wrong.take(5), 1)
        // After five digits, a two-character commit fills the sixth box; the extra 7 is dropped,
        // leaving exactly the wrong code.
        assertTrue("the digit that fits is kept", input.commitText(wrong.takeLast(1) + "7", 1))
        assertEquals(wrong, code.code)
        assertEquals("a sixth digit fills the boxes", false, input.commitText("7", 1))
        waitUntil("refused") { retryMessage() == "Invalid OTP" }
        // After the refusal the boxes are emptied and the user stays on the OTP screen.
        assertEquals("", code.code)
        assertTrue(activity.screen() is OTPFragment)
    }

    @Test
    fun aRefusedLoginEndsTheLoading() {
        // The view model is built from Koin's dependencies, so the refusal can be watched without
        // a screen.
        val viewModel = OtpLoginViewModel(get(), get(), get())
        viewModel.login(MERCHANT, "000000")
        waitUntil("the refusal") { viewModel.errorResult.value != null }
        // Loading is an event whose content must be false once the error has arrived.
        assertEquals(false, viewModel.loadingLiveData.value?.content)
    }

    @Test
    fun aShakenBoxMovesAtMostTheShakeWidthAndReturns() {
        val offsets = mutableListOf<Int>()
        // Declared before the view because the view's invalidate reads it, and assigned right
        // after the view is built.
        lateinit var animator: ShakeAnimator
        val view = object : View(RuntimeEnvironment.getApplication()) {
            // Every redraw records the animator's left bound, giving the positions it passed
            // through.
            override fun invalidate() = super.invalidate().also { offsets += animator.bounds.left }
        }
        animator = ShakeAnimator(view, Rect(0, 0, 40, 40), "1")
        animator.shake()
        // One second of main-looper time lets the animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // There must be more than two redraws, with every left offset within 5 either side. The
        // bounds must finish back at 0, 0, 40, 40.
        assertTrue(offsets.size > 2 && offsets.all { it in -5..5 })
        assertEquals(Rect(0, 0, 40, 40), animator.bounds)
    }
}
