/*
 * Logs in as particular accounts and opens home to check how wallet errors route the user. An
 * inactive wallet shows a dialog whose positive button clears the stored token and starts welcome.
 * An overwritten token or a changed customer id sends the user to the passcode screen instead.
 */
package com.garrovo.mspshop.ui.main.home

import android.content.DialogInterface
import app.home.HomeJobTest
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.ui.main.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** How the home screen routes the wallet's error codes. */
class HomeActivityErrorTest : HomeJobTest() {

    @Test
    fun inactiveWalletClearsTheSessionAndOpensWelcome() {
        login(INACTIVE_WALLET).value()
        val home = launch(HomeActivity::class.java)
        // The dialog appears only after home's requests return, so it is awaited.
        waitUntil("the inactive-wallet dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(home.getString(R.string.your_wallet_is_inactive), shadowOf(dialog).message.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the welcome screen") { home.isFinishing }
        // The token must be gone, or a later start would still treat the user as logged in.
        assertFalse(get<Sessions>().isTokenExist())
        assertEquals(WelcomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun tokenAndAuthorisationErrorsOpenThePasscodeScreen() {
        login().value()
        // Overwriting the stored token after login gives the token case.
        get<Sessions>().acToken = "expired"
        assertOpensPasscode(launch(HomeActivity::class.java))

        login().value()
        val sessions = get<Sessions>()
        // A fresh login is made first. Swapping the customer id in the stored response then gives
        // the authorisation case, and copy keeps the rest of the login data.
        sessions.loginRes = sessions.loginRes.copy(customerId = "10002")
        assertOpensPasscode(launch(HomeActivity::class.java))
    }

    companion object {
        const val INACTIVE_WALLET = "09790000004"
    }
}
