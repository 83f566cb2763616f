package app.id.mapping

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthJobTest
import app.auth.flow.PasscodeFragment
import app.auth.passcode.SetPasscodeFragment
import app.selector.SelectorDialogFragment
import app.ui.signin.SignInFragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.signin.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ForgotPasscodeJobTest : AuthJobTest() {

    private fun forgotScreen(): Pair<SignInActivity, ForgotPasscodeFragment> {
        val activity = launch(SignInActivity::class.java)
        val signIn = activity.waitFor<SignInFragment>()
        signIn.type(R.id.etPassword, MERCHANT)
        signIn.click(R.id.btnSignIn)
        activity.waitFor<PasscodeFragment>().click(R.id.tvForgot)
        return activity to activity.waitFor()
    }

    /** Opens the picker behind [field] and taps the row showing [item]. */
    private fun SignInActivity.pick(forgot: ForgotPasscodeFragment, field: Int, item: String) {
        forgot.click(field)
        val picker = supportFragmentManager.fragments.filterIsInstance<SelectorDialogFragment>().last()
        val list = picker.requireView().findViewById<RecyclerView>(R.id.rvSelectorList)
        val position = (0 until list.adapter!!.itemCount).first { list.rowAt(it).let { row -> (row as TextView).text == item } }
        list.rowAt(position).performClick()
        idle()
        assertEquals(item, forgot.text(field))
    }

    @Test
    fun theNrcResetsThePasscodeThroughOtpAndSignsIn() {
        val (activity, forgot) = forgotScreen()
        assertEquals(MERCHANT, forgot.text(R.id.edtMobile))
        activity.pick(forgot, R.id.tvState, "12")
        activity.pick(forgot, R.id.tvDistrict, "MaYaKa")
        activity.pick(forgot, R.id.tvN, "N")
        forgot.type(R.id.edtLastNo, "12345")
        assertFalse(forgot.requireView().findViewById<TextView>(R.id.btnNext).isEnabled)
        forgot.type(R.id.edtLastNo, "123456")
        forgot.click(R.id.btnNext)

        activity.enterOtp(MERCHANT)
        activity.waitFor<SetPasscodeFragment>().keys("135790")
        waitUntil("confirm step") { (activity.screen() as? SetPasscodeFragment)?.firstPasscode == "135790" && activity.screen()!!.isResumed }
        activity.screen()!!.keys("135790")
        waitForHome(activity)
        assertTrue(login(passcode = "135790").isRight)
    }

    @Test
    fun aPassportThatIsNotTheAccountsIsRefused() {
        val (_, forgot) = forgotScreen()
        forgot.click(R.id.tgPassport)
        forgot.type(R.id.edtPassport, "MA123456")
        forgot.click(R.id.btnNext)
        waitUntil("refused") { runCatching { dialogMessage() }.getOrNull() == string(R.string.error_msg_forgot) }
    }

    @Test
    fun changingTheStateClearsTheTownship() {
        val (activity, forgot) = forgotScreen()
        activity.pick(forgot, R.id.tvState, "12")
        activity.pick(forgot, R.id.tvDistrict, "BaHaNa")
        activity.pick(forgot, R.id.tvState, "9")
        assertEquals("", forgot.text(R.id.tvDistrict))
    }
}
