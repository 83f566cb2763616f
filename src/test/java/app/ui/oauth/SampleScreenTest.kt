/*
 * Runs the testing build's path from WelcomeActivity into SampleActivity and through its
 * OAuthFragment. A tap on the business title opens the sample. There, btnOauth must yield a
 * gateway token equal to the session's acToken, and btnFirst must show no dialog. The two test
 * buttons then open the profile-registration screen and the set-passcode screen in turn, with a
 * pop back to the OAuth fragment between them.
 */
package app.ui.oauth

import app.auth.AuthJobTest
import app.auth.passcode.SetPasscodeFragment
import app.payment.switchmap.RegisterInformationFragment
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.ui.main.sample.SampleActivity
import com.garrovo.mspshop.ui.main.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.get
import org.robolectric.annotation.Config

/**
 * A testing build: BuildConfig reads its switch once, so this class gets its own copy of it
 * (an instrumented class is loaded afresh for the class's own sandbox).
 */
@Config(instrumentedPackages = ["com.garrovo.mspshop.BuildConfig"])
class SampleScreenTest : AuthJobTest() {

    @Test
    fun theWelcomeTitleOpensTheSampleWhichGetsAGatewayTokenAndOpensTheTestScreens() {
        // The property is set only around the launch and the tap, and cleared in finally even if
        // they fail, so it cannot reach other tests.
        System.setProperty("mspshop.testingMode", "true")
        val welcome = try {
            launch(WelcomeActivity::class.java).also { it.screen()!!.click(R.id.tvBusiness) }
        } finally {
            System.clearProperty("mspshop.testingMode")
        }
        val sample = launchNext(welcome, SampleActivity::class.java)
        val oauth = sample.waitFor<OAuthFragment>()

        oauth.click(R.id.btnOauth)
        val token = oauth.getViewModel<OAuthViewModel>().oauthData
        waitUntil("the gateway token") { token.value != null }
        // The token the view model received must be the same one held by the Sessions instance
        // from Koin.
        assertEquals(get<Sessions>().acToken, token.value!!.access_token)
        oauth.click(R.id.btnFirst)
        assertFalse(dialogShowing())

        oauth.click(R.id.btnTestCreateProfile)
        sample.waitFor<RegisterInformationFragment>()
        // Pops the registration screen synchronously so OAuthFragment is back before its passcode
        // button is tapped.
        sample.supportFragmentManager.popBackStackImmediate()
        sample.waitFor<OAuthFragment>().click(R.id.btnTestPasscode)
        sample.waitFor<SetPasscodeFragment>()
    }
}
