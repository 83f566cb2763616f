package app.passcode.change

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthJobTest
import app.auth.flow.PasscodeFragment
import app.screen.mapping.ScreenKey
import app.settings.section.SettingsFragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class ChangePasscodeJobTest : AuthJobTest() {

    /** Settings' Change PIN row, then the old passcode verified. */
    private fun changeScreen(): DynamicActivity {
        login().value()
        val activity = launch(DynamicActivity::class.java, DynamicActivity.createIntent(launch(Activity::class.java), ScreenKey.SETTINGS))
        val rows = activity.findViewById<RecyclerView>(R.id.rvSettings)
        waitUntil("the settings list") { rows.adapter?.itemCount == 7 }
        rows.rowAt(1).findViewById<View>(R.id.llSelector).performClick()
        activity.waitFor<PasscodeFragment>().keys(PASSCODE)
        return activity
    }

    @Test
    fun theNewPasscodeIsChangedOnTheServer() {
        val activity = changeScreen()
        activity.waitFor<ChangePasscodeFragment>().keys("864209")
        waitUntil("confirm step") { activity.supportFragmentManager.backStackEntryCount == 2 && activity.screen()!!.isResumed }
        activity.screen()!!.keys("864209")
        waitForDialogMessage(string(R.string.change_passcode_success))
        closeDialog()
        activity.waitFor<SettingsFragment>()
        assertTrue(login(passcode = "864209").isRight)
    }

    @Test
    fun theOldPasscodeOrAMismatchIsRefused() {
        val activity = changeScreen()
        val first = activity.waitFor<ChangePasscodeFragment>()
        first.keys(PASSCODE)
        waitForDialogMessage(string(R.string.pre_passcode_match_message))
        closeDialog()
        first.keys("864209")
        waitUntil("confirm step") { activity.supportFragmentManager.backStackEntryCount == 2 && activity.screen()!!.isResumed }
        activity.screen()!!.keys("111111")
        waitForDialogMessage(string(R.string.fail_passcode))
        closeDialog()
        waitUntil("back to the new passcode") { activity.supportFragmentManager.backStackEntryCount == 1 && activity.screen()!!.isResumed }
        assertTrue(login().isRight)
    }
}
