/*
 * Starts the app the way the launcher does and checks where it goes first. A new user goes to
 * welcome; a user with a remembered number goes to the passcode screen with that number and the
 * landing login stage. The launch helper resolves the launcher intent from the manifest, runs the
 * landing activity, drains the main looper and returns whatever landing started next. Other tests
 * check that screens follow the saved language, and that a push payload handed to landing is kept.
 */
package com.garrovo.mspshop.ui.main.landing

import android.content.Intent
import android.os.Looper
import app.auth.flow.LoginStage
import app.util.SessionStore
import host.AndroidProcess
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import com.garrovo.mspshop.ui.main.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app starts as Android starts it: manifest, MyApplication, the launcher activity, then the first screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Koin is started for each test's application, so it is stopped here; starting it while
        // already running would fail.
        stopKoin()
    }

    /** Launches the LAUNCHER activity of the manifest and returns the screen it moves on to. */
    private fun launch(): Intent {
        // Providers are installed by hand before any activity runs.
        AndroidProcess.installProviders()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LandingActivity::class.java.name, launcher.component!!.className)
        val landing = Robolectric.buildActivity(LandingActivity::class.java, launcher).setup().get()
        // Landing may move on through posted work, so the looper is drained before checking that
        // it finished.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, landing.isFinishing)
        // The application shadow records the activity that landing started.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun newUserStartsAtWelcome() {
        val next = launch()
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, next).setup().get()
        assertEquals(false, welcome.isFinishing)
    }

    @Test
    fun rememberedUserEntersPasscode() {
        // Saving a remembered number before launch is what sends landing to the passcode screen.
        SessionStore(app).saveRememberedNumber("09790000001")
        val next = launch()
        assertEquals(PasscodeActivity::class.java.name, next.component!!.className)
        assertEquals("09790000001", next.getStringExtra("intent_mobile_no"))
        assertEquals(LoginStage.LANDING_LOGIN.name, next.getStringExtra(PasscodeActivity.EXTRA_PASSCODE_TYPE))
    }

    @Test
    fun screensUseTheSavedLanguage() {
        // Nothing saved: MyApplication chose Myanmar and stored it.
        assertEquals("my", SessionStore(app).getLanguage())
        // Only create is run, since just resources are read; each new activity takes the language
        // saved at that moment.
        val myanmar = Robolectric.buildActivity(LandingActivity::class.java).create().get()
        assertEquals("မလုပ်တော့ပါ", myanmar.getString(R.string.cancel))
        SessionStore(app).saveLanguage("en")
        val english = Robolectric.buildActivity(LandingActivity::class.java).create().get()
        assertEquals("Cancel", english.getString(R.string.cancel))
    }

    @Test
    fun pushMessageIsKeptForHome() {
        val json = """{"data":{"referenceObjectId":"7"}}"""
        // Only create is run: landing must store the message while it is being created.
        Robolectric.buildActivity(LandingActivity::class.java, Intent().putExtra("message", json)).create()
        assertEquals(json, SessionStore(app).getNotificationMessage())
    }
}
