/*
 * Checks the welcome screen's pages and language. Online, the pages come from the server and the
 * action opens registration. Choosing Myanmar from the language menu stores "my", and a newly
 * launched welcome screen then draws its pages, sign-in label and language name in Myanmar.
 * Offline, the bundled pages appear together with a retry dialog naming the missing connection.
 */
package app.ui.welcome

import android.net.ConnectivityManager
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.viewpager.widget.ViewPager
import app.auth.AuthJobTest
import app.util.Language
import app.util.SessionStore
import app.util.date.LocaleUtils
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.register.RegisterActivity
import com.garrovo.mspshop.ui.main.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class WelcomeJobTest : AuthJobTest() {

    @Test
    fun welcomeShowsTheServerPagesAndNextOpensRegistration() {
        val activity = launch(WelcomeActivity::class.java)
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // Pages load later, so the page count and the first title view are both awaited before the
        // title is read.
        waitUntil("the stand-in's pages") { pager.adapter?.count == 2 && activity.findViewById<TextView>(R.id.tvWelcomePagerTitle) != null }
        assertEquals("RECEIVE PAYMENTS", activity.findViewById<TextView>(R.id.tvWelcomePagerTitle).text.toString())
        activity.screen()!!.click(R.id.actionText)
        launchNext(activity, RegisterActivity::class.java)
    }

    @Test
    fun choosingMyanmarRedrawsTheWelcomeInMyanmar() {
        val activity = launch(WelcomeActivity::class.java)
        val welcome = activity.waitFor<WelcomeFragment>()
        // The language menu is inflated here so its Myanmar item can be passed straight to the
        // fragment's click handler.
        val menu = PopupMenu(activity, activity.findViewById(R.id.cardView)).apply { inflate(R.menu.language_menu) }.menu
        welcome.onMenuItemClick(menu.findItem(R.id.action_myanmar))
        assertEquals("my", get<SessionStore>().getLanguage())
        // The running screen is not inspected; a newly launched one must pick up the saved
        // language.
        val again = launch(WelcomeActivity::class.java)
        waitUntil("Myanmar pages") { again.findViewById<TextView>(R.id.tvWelcomePagerTitle)?.text?.toString() == "ငွေလက်ခံရယူခြင်း" }
        assertEquals("အကောင့်ဝင်မည်", again.findViewById<TextView>(R.id.secondaryText).text.toString())
        assertEquals("မြန်မာ", again.findViewById<TextView>(R.id.tvLanguageTitle).text.toString())
    }

    @Test
    fun offlineTheBundledPagesShowWithTheConnectionError() {
        // The language is set first so that the offline pages are checked in Myanmar mode.
        LocaleUtils.setLanguage(get(), Language.MY)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A null active network is how the app is made to see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = launch(WelcomeActivity::class.java)
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // The bundled set has four pages, against the two the server returns.
        waitUntil("the bundled pages") { pager.adapter?.count == 4 }
        assertEquals("RECEIVE PAYMENTS", activity.findViewById<TextView>(R.id.tvWelcomePagerTitle).text.toString())
        assertTrue(latestDialog().isShowing)
        assertEquals(string(R.string.common_error_internet_not_connect), retryMessage())
        // Pages 1 and 2 are laid out; each shows a title and a text in Myanmar mode too.
        assertEquals(2, pager.childCount)
        (0 until pager.childCount).map { pager.getChildAt(it) }.forEach {
            assertTrue(it.text(R.id.tvWelcomePagerTitle).isNotBlank() && it.text(R.id.tvWelcomePagerDesc).isNotBlank())
        }
    }
}
