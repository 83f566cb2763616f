/*
 * Tests the message detail screen, which opens from the list. It shows each message's HTML in the
 * UI language in a WebView, hides Previous on the newest message and Next on the oldest, and steps
 * between neighbouring messages. Deleting from the detail returns to the list. openFromList sets
 * screen and taps the first message; tapRow can be used again once the list is back.
 */
package app.messages.detail

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeJobTest
import app.list.mode.MessageListAdapter
import app.util.SessionStore
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.menu.home.messages.MessageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Shadows.shadowOf

class MessageDetailScreenTest : HomeJobTest() {

    private lateinit var screen: MessageActivity

    /** Opens the messages screen and taps the row of message [id]. */
    private fun openFromList(id: Long) {
        login().value()
        screen = launch(MessageActivity::class.java)
        // The default account has 3 messages.
        tapRow(id, 3)
    }

    /** Taps the row of message [id] once the list shows [count] messages. */
    private fun tapRow(id: Long, count: Int) {
        val list = screen.findViewById<RecyclerView>(R.id.messageList)
        val adapter = list.adapter as MessageListAdapter
        waitUntil("the list") { adapter.items.size == count }
        // Adapter positions include date headers, so the row is found by view type and id.
        list.rowAt((0 until adapter.itemCount).first {
            adapter.getItemViewType(it) == MessageListAdapter.VIEW_TYPE_ITEM && adapter.getItem(it).id == id
        }).performClick()
        // The detail replaces the list in the same container.
        waitUntil("the detail") { screen.supportFragmentManager.findFragmentById(R.id.container) is MessageDetailFragment }
    }

    /**
     * Robolectric's shadow keeps the last HTML passed to loadDataWithBaseURL; null until any is
     * loaded.
     */
    private fun html(): String? = shadowOf(screen.findViewById<WebView>(R.id.wvMessageDetail)).lastLoadDataWithBaseURL?.data

    /**
     * The HTML loads asynchronously, so the check polls until it matches.
     */
    private fun showing(html: String) = waitUntil(html) { html() == html }

    /** Visibility of Previous and Next. */
    private fun buttons() = listOf(R.id.btnPrevious, R.id.btnNext).map { screen.findViewById<View>(it).visibility == View.VISIBLE }

    private fun click(id: Int) = screen.findViewById<View>(id).performClick()

    @Test
    fun detailShowsTheUiLanguageHtmlStepsThroughTheListAndDeletes() {
        openFromList(3)
        showing("<p>Service pauses on Sunday 01:00-02:00.</p>")
        // Message 3 is first in the list, so Previous is hidden; Next moves toward older messages,
        // 3 to 2 to 1.
        assertEquals(listOf(false, true), buttons())
        click(R.id.btnNext)
        showing("<p>QR payments stay free of charge.</p>")
        assertEquals(listOf(true, true), buttons())
        click(R.id.btnNext)
        showing("<p>Your shop can now receive QR payments.</p>")
        assertEquals(listOf(true, false), buttons())
        click(R.id.btnPrevious)
        showing("<p>QR payments stay free of charge.</p>")
        assertEquals(listOf(true, true), buttons())

        // Deletes message 2, the one on screen.
        click(R.id.btnDelete)
        closeDialog()
        waitUntil("back on the list without message 2") {
            // The list view is absent while a detail is shown, so ?.let yields null and == true
            // treats that as not yet.
            screen.findViewById<RecyclerView>(R.id.messageList)?.let {
                (it.adapter as MessageListAdapter).items.map { m -> m.id } == listOf(3L, 1L)
            } == true
        }
        // Of the two left, the last has Previous only, and Previous leads to the first, which has Next only.
        tapRow(1, 2)
        assertEquals(listOf(true, false), buttons())
        click(R.id.btnPrevious)
        showing("<p>Service pauses on Sunday 01:00-02:00.</p>")
        assertEquals(listOf(false, true), buttons())
    }

    @Test
    fun myanmarUiShowsTheMyanmarHtml() {
        // The language is saved before the screen opens so it starts in Myanmar.
        get<SessionStore>().saveLanguage("my")
        openFromList(1)
        showing("<p>သင့်ဆိုင်သည် QR ဖြင့် ငွေပေးချေမှုများကို လက်ခံနိုင်ပါပြီ။</p>")
        // The oldest message, last in the list, has Previous only.
        assertEquals(listOf(true, false), buttons())
    }
}
