/*
 * Tests the Manage tab of home: it shows the shop name, app version and labels, its rows and cards
 * open DynamicActivity with the matching ScreenKey, logout clears the token and returns to the
 * welcome screen, and the terms follow the app language. opens takes the next started-activity
 * intent from Robolectric and checks where it goes. Each click must therefore be followed by
 * exactly one opens call, in the same order.
 */
package app.manage.list

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeJobTest
import app.screen.mapping.ScreenKey
import app.util.Language
import app.util.date.LocaleUtils
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.garrovo.mspshop.ui.main.home.HomeActivity
import com.garrovo.mspshop.ui.main.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Shadows.shadowOf

class ManageScreenTest : HomeJobTest() {

    private fun HomeActivity.opens(key: ScreenKey): Intent {
        // nextStartedActivity removes the intent from Robolectric's queue, so the next call sees
        // the following start.
        val next = shadowOf(this).nextStartedActivity
        assertEquals(DynamicActivity::class.java.name, next.component?.className)
        assertEquals(key.name, next.getStringExtra(DynamicActivity.FRAGMENT_EXTRA))
        return next
    }

    @Test
    fun manageShowsTheShopOpensItsScreensAndLogsOut() {
        val home = manageTab()
        val manage = home.findViewById<View>(android.R.id.content)
        assertEquals("Aye Aye Store", manage.text(R.id.tvName))
        assertEquals("Version 1.1.1(88)", manage.text(R.id.tvAppVersion))
        assertEquals(home.getString(R.string.menu_manage), manage.text(R.id.tvHeader))
        assertEquals(home.getString(R.string.check_customer_lansaza), manage.text(R.id.tvCheckCusLansaZa))
        val rows = home.findViewById<RecyclerView>(R.id.rvManage)

        // Row 0 opens settings, row 1 the terms and row 2 logs out.
        rows.rowAt(0).performClick()
        home.opens(ScreenKey.SETTINGS)
        manage.findViewById<View>(R.id.llEdit).performClick()
        home.opens(ScreenKey.SHOP_DETAIL)
        manage.findViewById<View>(R.id.cvCheckCuzSlip).performClick()
        home.opens(ScreenKey.SCAN_CHECK_LANSAZA)

        rows.rowAt(2).performClick()
        // Once the logout dialog is closed, the token is removed, the welcome screen starts and
        // home finishes.
        closeDialog()
        assertFalse(get<Sessions>().isTokenExist())
        assertEquals(WelcomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun termsRowShowsTheTermsInTheAppLanguage() {
        val home = manageTab()
        home.findViewById<RecyclerView>(R.id.rvManage).rowAt(1).performClick()
        val request = home.opens(ScreenKey.TERMS_SETTINGS)
        // The same request intent is launched again after the language change, so only the
        // language differs between the two screens.
        val terms = launch(DynamicActivity::class.java, request)
        waitUntil("the terms") { terms.text(R.id.tvTerms).startsWith("Use of the service") }

        // The language is set on the context Koin provides before the second launch reads it.
        LocaleUtils.setLanguage(get(), Language.MY)
        val myanmar = launch(DynamicActivity::class.java, request)
        waitUntil("the Myanmar terms") { myanmar.text(R.id.tvTerms).startsWith("ဝန်ဆောင်မှု အသုံးပြုခြင်း") }
    }
}
