package app.settings.section

import android.app.Activity
import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.auth.flow.LoginStage
import app.auth.flow.PasscodeFragment
import app.home.HomeJobTest
import app.screen.mapping.ScreenKey
import app.util.SessionStore
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import host.AndroidProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Robolectric

class SettingsScreenTest : HomeJobTest() {

    private fun openSettings(): DynamicActivity {
        AndroidProcess.installProviders()
        login().value()
        val caller = Robolectric.setupActivity(Activity::class.java)
        val settings = launch(DynamicActivity::class.java, DynamicActivity.createIntent(caller, ScreenKey.SETTINGS))
        waitUntil("the settings list") { settings.findViewById<RecyclerView>(R.id.rvSettings).adapter?.itemCount == 7 }
        return settings
    }

    @Test
    fun switchesAreStoredAndChangePinOpensTheChangePasscodeScreen() {
        val store = get<SessionStore>()
        store.setFingerprintLoginEnabled(false)
        val settings = openSettings()
        val rows = settings.findViewById<RecyclerView>(R.id.rvSettings)

        // Rows: security header, change PIN, biometrics, notification header, notifications, languages header, language.
        rows.rowAt(2).findViewById<Switch>(R.id.switchView).performClick()
        assertTrue(store.isFingerprintLoginEnabled())
        rows.rowAt(4).findViewById<Switch>(R.id.switchView).performClick()
        assertFalse(store.isNotificationEnabled())

        rows.rowAt(1).findViewById<View>(R.id.llSelector).performClick()
        waitUntil("the change-passcode screen") { settings.supportFragmentManager.findFragmentById(R.id.container) is PasscodeFragment }
        val passcode = settings.supportFragmentManager.findFragmentById(R.id.container)!!
        assertEquals(LoginStage.CHANGE_PASSCODE.name, passcode.requireArguments().getString(PasscodeFragment.PASSCODE_TYPE))
    }

    @Test
    fun pickedLanguageIsKeptAndTheScreenComesBackInIt() {
        val settings = openSettings()
        settings.findViewById<RecyclerView>(R.id.rvSettings).rowAt(6).findViewById<View>(R.id.llSelector).performClick()
        latestDialog().findViewById<View>(R.id.llMy).performClick()
        latestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals("my", get<SessionStore>().getLanguage())
        waitUntil("the screen again") { settings.isFinishing || settings.isDestroyed || settings.isChangingConfigurations }
    }
}
