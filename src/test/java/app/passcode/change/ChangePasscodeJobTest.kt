package app.passcode.change

import android.content.Intent
import app.auth.AuthJobTest
import app.auth.flow.LoginStage
import app.auth.flow.PasscodeFragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class ChangePasscodeJobTest : AuthJobTest() {

    /** The passcode screen Settings opens for a change, after the old passcode is verified. */
    private fun changeScreen(): PasscodeActivity {
        login().value()
        val intent = Intent(RuntimeEnvironment.getApplication(), PasscodeActivity::class.java)
            .putExtra("intent_mobile_no", MERCHANT).putExtra(PasscodeActivity.EXTRA_PASSCODE_TYPE, LoginStage.CHANGE_PASSCODE.name)
        val activity = launch(PasscodeActivity::class.java, intent)
        activity.waitFor<PasscodeFragment>().keys(PASSCODE)
        return activity
    }

    @Test
    fun theNewPasscodeIsChangedOnTheServer() {
        val activity = changeScreen()
        activity.waitFor<ChangePasscodeFragment>().keys("864209")
        waitUntil("confirm step") { activity.supportFragmentManager.backStackEntryCount == 1 && activity.screen()!!.isResumed }
        activity.screen()!!.keys("864209")
        waitUntil("success") { runCatching { dialogMessage() }.getOrNull() == string(R.string.change_passcode_success) }
        assertTrue(login(passcode = "864209").isRight)
    }

    @Test
    fun theOldPasscodeOrAMismatchIsRefused() {
        val activity = changeScreen()
        val first = activity.waitFor<ChangePasscodeFragment>()
        first.keys(PASSCODE)
        waitUntil("same as old") { runCatching { dialogMessage() }.getOrNull() == string(R.string.pre_passcode_match_message) }
        closeDialog()
        first.keys("864209")
        waitUntil("confirm step") { activity.supportFragmentManager.backStackEntryCount == 1 && activity.screen()!!.isResumed }
        activity.screen()!!.keys("111111")
        waitUntil("mismatch") { runCatching { dialogMessage() }.getOrNull() == string(R.string.fail_passcode) }
        closeDialog()
        waitUntil("back to the new passcode") { activity.supportFragmentManager.backStackEntryCount == 0 && activity.screen()!!.isResumed }
        assertTrue(login().isRight)
    }
}
