/*
 * Sends pushes through the Firebase delivery path into the app's messaging service and checks what
 * the user then sees. A payment push plays the sounds listed for the UI language and pops up the
 * amount on the screen that is showing. A message push is kept in SessionStore and shown as a
 * notification. Opening a kept message goes through the passcode screen when there is no session
 * token, and the kept push is cleared once its message is opened on Home start or deleted.
 */
package app.notification

import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.auth.AuthJobTest
import app.auth.flow.PasscodeFragment
import app.messages.detail.MessageDetailFragment
import app.screen.mapping.ScreenKey
import app.telveria.TelveRiaFragment
import app.network.usecase.MessageListUseCase
import app.util.SessionStore
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.messages.MessageListRequest
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.ui.main.dynamic.DynamicActivity
import com.garrovo.mspshop.ui.main.home.HomeActivity
import com.garrovo.mspshop.ui.main.menu.home.messages.MessageActivity
import com.garrovo.mspshop.ui.main.passcode.PasscodeActivity
import com.google.firebase.messaging.FcmBroadcastProcessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo

/**
 * Builds on AuthJobTest, whose launch, waitFor and dialog helpers drive the screens here.
 */
class PushMessagingServiceTest : AuthJobTest() {

    /**
     * Delivers a push as the phone does: Google Play services broadcasts it (data keys as extras) to the
     * manifest's c2dm receiver, which binds the manifest's MESSAGING_EVENT service; Android creates that service.
     * Each test has a new app, so the library's static connection to an earlier test's service is dropped first.
     */
    private fun deliver(vararg data: Pair<String, String>) {
        FcmBroadcastProcessor.reset()
        val app = RuntimeEnvironment.getApplication()
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // The service is looked up from the merged manifest, so the test follows whichever
        // MESSAGING_EVENT service the app declares, and the !! fails at once if there is none.
        val service = app.packageManager.resolveService(event, 0)!!.serviceInfo
        // Robolectric creates the service and its binder, and any bindService call for the event
        // intent receives that binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(event, ComponentName(app, service.name),
            Robolectric.setupService(Class.forName(service.name).asSubclass(Service::class.java)).onBind(event))
        // A fresh google.message_id on every push keeps the library from dropping it as a repeat
        // of an earlier message.
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .putExtra("google.message_id", "m${System.nanoTime()}")
        // Data keys go in as plain string extras.
        data.forEach { (key, value) -> push.putExtra(key, value) }
        app.sendBroadcast(push)
    }

    @Test
    fun paymentPushPlaysItsSoundsInTheUiLanguageAndPopsUpTheAmountOnHome() {
        // The language my is saved before login, so the clips played come from the MM entry.
        get<SessionStore>().saveLanguage("my")
        login().value()
        val home = launch(HomeActivity::class.java)
        // The balance text fills in once the dashboard has loaded, and only then is the push sent.
        waitUntil("the dashboard") { home.findViewById<TextView>(R.id.tvBalance).text.isNotEmpty() }
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every clip reports a 300 ms length and no preparation delay, so each one ends by itself
        // as the looper is advanced.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(300, 0) }
        // Every MediaPlayer the app creates is recorded in creation order.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }

        deliver("message" to PAYMENT, "amount" to "5,000")
        waitUntil("the popup") { dialogShowing() && latestDialog().findViewById<View>(R.id.tvAmount) != null }
        // The amount is shown as received, comma included, after the mmk string.
        assertEquals("${home.getString(R.string.mmk)} 5,000", latestDialog().findViewById<TextView>(R.id.tvAmount).text.toString())
        // The MM clips, one after another (the EN entry has fewer items); the last is released once played.
        waitUntil("both clips") { players.size == 2 && players[1].state == ShadowMediaPlayer.State.END }
        // The source resources are mapped back to their entry names, so the check follows the MM
        // items in PAYMENT.
        assertEquals(listOf("money_mm", "kyat_mm"), players.map { home.resources.getResourceEntryName(it.sourceResId) })
    }

    @Test
    fun paymentPushPopsUpTheAmountOnTheReceiveQrScreen() {
        login().value()
        // Opening DynamicActivity with QR_RECEIVE shows the receive-QR screen, hosted by
        // TelveRiaFragment.
        val qr = launch(DynamicActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DynamicActivity::class.java)
            .putExtra(DynamicActivity.FRAGMENT_EXTRA, ScreenKey.QR_RECEIVE.name))
        qr.waitFor<TelveRiaFragment>()
        // A different amount from the Home test, so the popup text ties it to this push.
        deliver("message" to PAYMENT, "amount" to "12,500")
        waitUntil("the popup") { dialogShowing() && latestDialog().findViewById<View>(R.id.tvAmount) != null }
        assertEquals("${qr.getString(R.string.mmk)} 12,500", latestDialog().findViewById<TextView>(R.id.tvAmount).text.toString())
    }

    @Test
    fun messagePushIsKeptAndOpensTheMessageThroughThePasscodeScreen() {
        get<Sessions>().currentMobile = MERCHANT // known number, no session token
        deliver("message" to MESSAGE)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification appears only after the service has handled the push, so the test waits
        // for it.
        waitUntil("the notification") { shadowOf(manager).allNotifications.isNotEmpty() }
        // The whole data string is kept as it arrived.
        assertEquals(MESSAGE, get<SessionStore>().notificationMessage)
        // The saved intent of the notification's content intent is what a tap would start.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        val screen = launch(MessageActivity::class.java, tap)
        // Without a session token, MessageActivity first asks PasscodeActivity for a result
        // instead of loading the message.
        val askPasscode = shadowOf(screen).nextStartedActivityForResult
        assertEquals(PasscodeActivity::class.java.name, askPasscode.intent.component?.className)
        val passcode = launch(PasscodeActivity::class.java, askPasscode.intent)
        // Entering PASSCODE is checked against the server and then finishes the passcode screen
        // with its result code.
        passcode.waitFor<PasscodeFragment>().keys(PASSCODE)
        waitUntil("passcode verified") { passcode.isFinishing }
        // Robolectric does not pass results between activities by itself, so the passcode screen's
        // result code is handed back to MessageActivity here.
        shadowOf(screen).receiveResult(askPasscode.intent, shadowOf(passcode).resultCode, null)

        screen.waitFor<MessageDetailFragment>()
        val web = shadowOf(screen.findViewById<WebView>(R.id.wvMessageDetail))
        // referenceObjectId 2 in MESSAGE selects message 2, whose HTML is loaded into the WebView.
        waitUntil("message 2") { web.lastLoadDataWithBaseURL?.data == "<p>QR payments stay free of charge.</p>" }
        // A message opened from a push shows no previous or next button.
        assertTrue(listOf(R.id.btnPrevious, R.id.btnNext).all { screen.findViewById<View>(it).visibility == View.GONE })

        // Deleting the single message closes it, forgets the kept push and returns home.
        screen.findViewById<View>(R.id.btnDelete).performClick()
        // The delete raises a dialog, which must be closed before the screen finishes.
        closeDialog()
        waitUntil("home") { screen.isFinishing }
        assertNull(get<SessionStore>().notificationMessage)
        assertEquals(HomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // Message 2 is gone from the server's list, leaving 3 and 1.
        assertEquals(listOf(3L, 1L), useCase<MessageListUseCase>().result(MessageListRequest(1, 10)).value().items!!.map { it.id })
    }

    @Test
    fun keptMessagePushOpensOnceWhenHomeStarts() {
        login().value()
        deliver("message" to MESSAGE)
        // With a logged-in session the push is still kept, so the test waits on the store rather
        // than on a notification.
        waitUntil("the kept push") { get<SessionStore>().notificationMessage == MESSAGE }
        // Home opens MessageActivity for the kept push when it starts, and it clears the push so a
        // later Home start opens nothing.
        launchNext(launch(HomeActivity::class.java), MessageActivity::class.java).waitFor<MessageDetailFragment>()
        assertNull(get<SessionStore>().notificationMessage)
    }

    companion object {
        /**
         * EN lists one item and MM lists two, which is how the language test tells which entry was
         * played.
         */
        const val PAYMENT = """{"data":{"sounds":[{"lang":"EN","items":["money"]},{"lang":"MM","items":["money_mm","kyat_mm"]}]}}"""
        /**
         * referenceObjectId is the message id the detail screen opens, here 2.
         */
        const val MESSAGE = """{"data":{"referenceObjectId":"2"}}"""
    }
}
