package app.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.flow.LoginStage
import app.network.StandInNetworkTest
import app.util.Language
import app.util.date.LocaleUtils
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.home.HomeActivity
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Runs home's screens as the app starts them, in English, against a fresh back-end stand-in.
 */
abstract class HomeJobTest : StandInNetworkTest() {

    /**
     * Base for screen tests. It sets English before each test and provides helpers to launch
     * activities through Robolectric, drain the main looper, lay out RecyclerViews, find text, and
     * work the app's dialogs. Waiting helpers pass waitUntil a label and a condition over what
     * background work produces.
     */
    @Before
    fun useEnglish() {
        LocaleUtils.setLanguage(get(), Language.EN)
    }

    /**
     * Runs every task queued on the main looper, including work the UI posted.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The activity [from] started last (checked to be [type]), launched as Android would. */
    fun <A : Activity> launchNext(from: Activity, type: Class<A>): A {
        // Peeks to check the class first, then the launch takes the intent off the queue so it is
        // not seen again.
        val intent = shadowOf(from).peekNextStartedActivity()
        assertEquals(type.name, intent.component?.className)
        return launch(type, shadowOf(from).nextStartedActivity)
    }

    /** Home after the login, on its Manage tab once the tab's rows are shown. */
    fun manageTab(): HomeActivity {
        login().value()
        val home = launch(HomeActivity::class.java)
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_manage
        // Three adapter items mark the tab as loaded.
        waitUntil("the manage tab") { home.findViewById<RecyclerView>(R.id.rvManage)?.adapter?.itemCount == 3 }
        return home
    }

    /** Waits until [screen] closes for the passcode screen of an unauthorized session. */
    fun assertOpensPasscode(screen: Activity) {
        waitUntil("the passcode screen") { screen.isFinishing }
        val passcode = shadowOf(screen).nextStartedActivity
        assertEquals(PasscodeActivity::class.java.name, passcode.component?.className)
        // The screen must also be opened at the UNAUTHORIZED stage, compared by its enum name.
        assertEquals(LoginStage.UNAUTHORIZED.name, passcode.getStringExtra(PasscodeActivity.EXTRA_PASSCODE_TYPE))
    }

    /** Lays the list out on a tall screen, as scrolling to its end would. */
    fun RecyclerView.layOut() {
        // Exact 1080x4000 sizes make the list tall enough for rows far down to be bound, so
        // findViewHolderForAdapterPosition can find them.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    fun RecyclerView.rowAt(position: Int): View {
        layOut()
        // The !! fails when the position still has no bound row after layout.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.text(id: Int): String = window.decorView.text(id)

    /** The view under [root] showing exactly [text]. */
    fun View.withText(text: String): View? = when {
        // The search is depth-first in child order, and the first match wins.
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * False also when no dialog has been shown yet.
     */
    fun dialogShowing(): Boolean = ShadowDialog.getLatestDialog()?.isShowing == true

    /** Taps the OK of the app's dialog on top. */
    fun closeDialog() {
        // Works only on dialogs whose layout has btnDialogOk.
        latestDialog().findViewById<View>(R.id.btnDialogOk).performClick()
        idle()
    }

    /** The message of the app's fail/alert dialog on top. */
    fun dialogMessage(): String = latestDialog().findViewById<TextView>(R.id.tvDialogMsg).text.toString()

    /** Waits until the app's dialog on top shows [message]. */
    fun waitForDialogMessage(message: String) = waitUntil("the message $message") { runCatching { dialogMessage() }.getOrNull() == message }
}
