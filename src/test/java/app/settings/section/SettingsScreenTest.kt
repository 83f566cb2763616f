package app.settings.section

import android.app.Activity
import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthJobTest
import app.auth.flow.PasscodeFragment
import app.screen.mapping.ScreenKey
import app.util.SessionStore
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.google.firebase.messaging.FirebaseMessaging
import host.AndroidProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

class SettingsScreenTest : AuthJobTest() {

    private fun openSettings(): ActivityController<DynamicActivity> {
        AndroidProcess.installProviders()
        login().value()
        val settings = Robolectric.buildActivity(DynamicActivity::class.java, DynamicActivity.createIntent(launch(Activity::class.java), ScreenKey.SETTINGS)).setup()
        waitUntil("the settings list") { settings.get().findViewById<RecyclerView>(R.id.rvSettings).adapter?.itemCount == 7 }
        return settings
    }

    @Test
    fun switchesAreStored() {
        val store = get<SessionStore>()
        store.setFingerprintLoginEnabled(false)
        val settings = openSettings().get()
        val rows = settings.findViewById<RecyclerView>(R.id.rvSettings)

        // Rows: security header, change PIN, biometrics, notification header, notifications, languages header, language.
        rows.rowAt(2).findViewById<Switch>(R.id.switchView).performClick()
        assertTrue(store.isFingerprintLoginEnabled())
        rows.rowAt(4).findViewById<Switch>(R.id.switchView).performClick()
        assertFalse(store.isNotificationEnabled())
    }

    @Test
    fun rebindingASwitchReportsNoToggle() {
        val store = get<SessionStore>()
        val rows = openSettings().get().findViewById<RecyclerView>(R.id.rvSettings)
        rows.layOut()
        val reported = mutableListOf<SettingsActionType>()
        (rows.adapter as SettingsAdapter).setOnActionListener { type, _ -> reported.add(type) }
        store.setNotificationEnabled(!store.isNotificationEnabled())
        rows.adapter!!.notifyDataSetChanged()
        rows.layOut()
        assertEquals(emptyList<SettingsActionType>(), reported)
    }

    @Test
    fun reusedRowsShowTheirDetailAndDivider() {
        val rows = openSettings().get().findViewById<RecyclerView>(R.id.rvSettings)
        rows.layOut()
        // Rows of one type with a detail each, bound in holders that showed blank details and last rows.
        fun shown(type: SettingsItemType, detail: Int): List<String> {
            (rows.adapter as SettingsAdapter).rebuildRows(listOf(SettingsSectionHeader("All", ArrayList((1..6).map { SettingsItem("Row $it", "Detail $it", type) }))))
            return (1..6).map { rows.rowAt(it).run { "detail ${findViewById<View>(detail).visibility == View.VISIBLE}/divider ${findViewById<View>(R.id.divider).visibility == View.VISIBLE}" } }
        }
        val expected = (1..6).map { "detail true/divider ${it < 6}" }
        assertEquals(expected + expected, shown(SettingsItemType.SWITCH, R.id.tvDetailSwitch) + shown(SettingsItemType.SELECTOR, R.id.tvDetailSelector))
    }

    /** Firebase keeps its topic store for the process, so this case runs in a sandbox of its own. */
    @Test
    @Config(instrumentedPackages = ["com.google.firebase.messaging"])
    fun aLanguageChangeKeepsNotificationsOff() {
        val settings = openSettings()
        // Firebase Messaging queues topic changes, in order, in this preference while it is offline.
        fun topics() = settings.get().getSharedPreferences("com.google.android.gms.appid", 0).getString("topic_operation_queue", "")!!
        settings.get().findViewById<RecyclerView>(R.id.rvSettings).rowAt(4).findViewById<Switch>(R.id.switchView).performClick()
        settings.get().findViewById<RecyclerView>(R.id.rvSettings).rowAt(6).findViewById<View>(R.id.llSelector).performClick()
        latestDialog().findViewById<View>(R.id.llMy).performClick()
        latestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        FirebaseMessaging.getInstance().unsubscribeFromTopic("end")
        waitUntil("the topic changes") { topics().endsWith("U!end,") }
        assertFalse(topics(), topics().contains("S!"))
    }

    @Test
    fun anExpiredSessionTakesChangePinToThePasscodeScreen() {
        val settings = openSettings().get()
        get<Sessions>().acToken = "expired"
        settings.findViewById<RecyclerView>(R.id.rvSettings).rowAt(1).findViewById<View>(R.id.llSelector).performClick()
        settings.waitFor<PasscodeFragment>().keys(PASSCODE)
        assertOpensPasscode(settings)
    }

    @Test
    fun pickedLanguageIsKeptAndScreensComeBackInIt() {
        val settings = openSettings()
        listOf("my" to "ဆက်တင်များ", "en" to "Settings", "my" to "ဆက်တင်များ").forEach { (language, title) ->
            val before = settings.get()
            before.findViewById<RecyclerView>(R.id.rvSettings).rowAt(6).findViewById<View>(R.id.llSelector).performClick()
            latestDialog().findViewById<View>(if (language == "my") R.id.llMy else R.id.llEn).performClick()
            latestDialog().findViewById<View>(R.id.btnConfirm).performClick()
            assertEquals(language, get<SessionStore>().getLanguage())
            waitUntil("the screen again") { settings.get() !== before && settings.get().findViewById<RecyclerView>(R.id.rvSettings)?.adapter?.itemCount == 7 }
            assertEquals(title, settings.get().text(R.id.tvNavBarTitle))
            val opened = Robolectric.buildActivity(DynamicActivity::class.java, DynamicActivity.createIntent(settings.get(), ScreenKey.SETTINGS)).setup().get()
            waitUntil("a new settings screen") { opened.findViewById<RecyclerView>(R.id.rvSettings).adapter?.itemCount == 7 }
            assertEquals(title, opened.text(R.id.tvNavBarTitle))
        }
        assertEquals("ဘာသာစကား ပြောင်းရန်", settings.get().findViewById<RecyclerView>(R.id.rvSettings).rowAt(6).text(R.id.tvTitleSelector))
    }
}
