/*
 * Walks the change-passcode flow from the settings list. The old passcode is verified first, then
 * a new one is entered and confirmed on a second back-stack screen, and only a matching pair
 * changes the passcode on the server. Success is checked by logging in with the new passcode. The
 * two refusals, reusing the old passcode and a mismatched confirmation, leave the original
 * passcode working. A separate test presses each digit button of the data binding in turn.
 */
package app.passcode.change

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthJobTest
import app.auth.flow.PasscodeFragment
import app.screen.mapping.ScreenKey
import app.settings.section.SettingsFragment
import app.ui.binding.ChangePasscodeBinding
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.garrovo.mspshop.ui.main.signin.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get

class ChangePasscodeJobTest : AuthJobTest() {

    /** Settings' Change PIN row, then the old passcode verified. */
    private fun changeScreen(): DynamicActivity {
        login().value()
        val activity = launch(DynamicActivity::class.java, DynamicActivity.createIntent(launch(Activity::class.java), ScreenKey.SETTINGS))
        val rows = activity.findViewById<RecyclerView>(R.id.rvSettings)
        // Seven rows mean the list has bound, and row 1 is the Change PIN row.
        waitUntil("the settings list") { rows.adapter?.itemCount == 7 }
        rows.rowAt(1).findViewById<View>(R.id.llSelector).performClick()
        // The old passcode must be accepted before ChangePasscodeFragment appears.
        activity.waitFor<PasscodeFragment>().keys(PASSCODE)
        return activity
    }

    @Test
    fun theNewPasscodeIsChangedOnTheServer() {
        val activity = changeScreen()
        activity.waitFor<ChangePasscodeFragment>().keys("864209")
        // The confirm step is the second back-stack entry, and waiting for it to resume keeps the
        // digits from reaching the first screen.
        waitUntil("confirm step") { activity.supportFragmentManager.backStackEntryCount == 2 && activity.screen()!!.isResumed }
        activity.screen()!!.keys("864209")
        // The success dialog must be closed before settings comes back.
        waitForDialogMessage(string(R.string.change_passcode_success))
        closeDialog()
        activity.waitFor<SettingsFragment>()
        // A login with the new passcode succeeds.
        assertTrue(login(passcode = "864209").isRight)
    }

    @Test
    fun eachDigitOfTheBindingPostsItsOwnDigit() {
        // The binding is inflated with an activity's inflater and never attached to a screen.
        val binding = ChangePasscodeBinding.inflate(launch(SignInActivity::class.java).layoutInflater)
        // The view model takes its dependency from Koin, and only its numberResult is read here.
        val viewModel = ChangePasscodeViewModel(get())
        binding.setViewModel(viewModel)
        // Pending bindings run now, so the view model is bound to the buttons before they are
        // pressed.
        binding.executePendingBindings()
        with(binding) { listOf(btnDigit0, btnDigit1, btnDigit2, btnDigit3, btnDigit4, btnDigit5, btnDigit6, btnDigit7, btnDigit8, btnDigit9) }
            .forEachIndexed { digit, button ->
                button.performClick()
                // idle() lets the main looper deliver the posted digit.
                idle()
                // The list runs from 0 to 9, so the index equals the digit and button i must post
                // "i".
                assertEquals("$digit", viewModel.numberResult.value?.content)
            }
    }

    @Test
    fun theOldPasscodeOrAMismatchIsRefused() {
        val activity = changeScreen()
        val first = activity.waitFor<ChangePasscodeFragment>()
        // Entering the current passcode as the new one is refused with a message, and the same
        // screen stays up for another try.
        first.keys(PASSCODE)
        waitForDialogMessage(string(R.string.pre_passcode_match_message))
        closeDialog()
        first.keys("864209")
        waitUntil("confirm step") { activity.supportFragmentManager.backStackEntryCount == 2 && activity.screen()!!.isResumed }
        // 111111 does not match 864209.
        activity.screen()!!.keys("111111")
        waitForDialogMessage(string(R.string.fail_passcode))
        closeDialog()
        // After the mismatch the flow pops back to the new-passcode entry.
        waitUntil("back to the new passcode") { activity.supportFragmentManager.backStackEntryCount == 1 && activity.screen()!!.isResumed }
        // The old passcode still logs in, so nothing was changed.
        assertTrue(login().isRight)
    }
}
