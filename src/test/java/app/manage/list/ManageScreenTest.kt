package app.manage.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeJobTest
import app.screen.mapping.ScreenKey
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.garrovo.mspshop.ui.main.home.HomeActivity
import com.garrovo.mspshop.ui.main.welcome.WelcomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Shadows.shadowOf

class ManageScreenTest : HomeJobTest() {

    @Test
    fun manageShowsTheShopOpensSettingsAndLogsOut() {
        login().value()
        val home = launch(HomeActivity::class.java)
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_manage
        waitUntil("the manage tab") { home.findViewById<RecyclerView>(R.id.rvManage)?.adapter?.itemCount == 3 }
        val manage = home.findViewById<View>(android.R.id.content)
        assertEquals("Aye Aye Store", manage.text(R.id.tvName))
        val rows = home.findViewById<RecyclerView>(R.id.rvManage)

        rows.rowAt(0).performClick()
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(DynamicActivity::class.java.name, settings.component?.className)
        assertEquals(ScreenKey.SETTINGS.name, settings.getStringExtra(DynamicActivity.FRAGMENT_EXTRA))

        rows.rowAt(2).performClick()
        latestDialog().findViewById<View>(R.id.btnDialogOk).performClick()
        assertFalse(get<Sessions>().isTokenExist())
        assertEquals(WelcomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertTrue(home.isFinishing)
    }
}
