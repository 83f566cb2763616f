/*
 * Tests the message list screen. Messages are shown newest first with a date header per day. A
 * long press starts selection mode, and its mark read, mark unread and delete actions reload the
 * list. More pages load when the list's end is reached, and the home screen's unread badge follows
 * these changes. screen and list are lateinit and set by showList or directly in a test, and every
 * helper (row, unread, click, select) reads them, so each test assigns them first. Reflection
 * fires RecyclerView's scroll callback and SwipeRefreshLayout's refresh listener without real
 * gestures.
 */
package app.list.mode

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.HomeJobTest
import app.util.PhoneUtils
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.home.HomeActivity
import com.garrovo.mspshop.ui.main.menu.home.messages.MessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class MessageListScreenTest : HomeJobTest() {

    private lateinit var screen: MessageActivity
    private lateinit var list: RecyclerView
    /**
     * The getter reads the list's current adapter on every use; the cast throws while no adapter
     * is attached, which is why showList checks list.adapter for null first.
     */
    private val adapter get() = list.adapter as MessageListAdapter

    private fun showList(activity: MessageActivity, count: Int) {
        screen = activity
        list = activity.findViewById(R.id.messageList)
        // items counts messages only, while itemCount also counts the date headers.
        waitUntil("$count messages") { list.adapter != null && adapter.items.size == count }
    }

    /** The row of message [id]; adapter positions also count the date headers. */
    private fun row(id: Long): View {
        // first throws NoSuchElementException if no message has this id; with one header per day,
        // the newest message sits at position 1 after its header at 0.
        val position = (0 until adapter.itemCount).first {
            adapter.getItemViewType(it) == MessageListAdapter.VIEW_TYPE_ITEM && adapter.getItem(it).id == id
        }
        // After a data change the rows exist again only once the list has been laid out.
        waitUntil("row of message $id") { list.layOut(); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun unread(id: Long) = row(id).findViewById<View>(R.id.tvNewMessage).visibility == View.VISIBLE

    private fun click(id: Int) = screen.findViewById<View>(id).performClick()

    private fun select(vararg ids: Long) {
        // The long click starts selection mode with the first id, and later plain clicks add the
        // others; an empty ids throws on first().
        row(ids.first()).performLongClick()
        ids.drop(1).forEach { row(it).performClick() }
    }

    /**
     * Leaving selection mode marks the reload as done; checking it together with the condition
     * avoids reading items from before the reload.
     */
    private fun reloaded(condition: () -> Boolean) = waitUntil("the reloaded list") { !adapter.isSelectionMode() && condition() }

    @Test
    fun selectedMessagesAreMarkedReadOrUnreadOrDeletedAndTheListReloads() {
        login().value()
        showList(launch(MessageActivity::class.java), 3)
        // Newest first, one date header per day, unread marker on 3 and 2.
        assertEquals(listOf(3L, 2L, 1L), adapter.items.map { it.id })
        // The first adapter position is the header for the newest message's day, formatted the way
        // PhoneUtils formats dates.
        assertEquals(PhoneUtils.formatDate("2024-03-01T08:00:00"), list.rowAt(0).text(R.id.tvTransHeader))
        assertEquals("Maintenance", row(3).text(R.id.tvTitle))
        assertEquals(listOf(true, true, false), listOf(3L, 2L, 1L).map(::unread))

        select(3, 2)
        waitUntil("the selection bar") { screen.findViewById<View>(R.id.llSelectionBar).visibility == View.VISIBLE }
        click(R.id.btnMarkRead)
        // Marking 3 and 2 read leaves no unread message, and the bar hides once selection mode
        // ends.
        reloaded { adapter.items.none { !it.isRead } }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llSelectionBar).visibility)

        select(1)
        click(R.id.btnMarkUnread)
        reloaded { !adapter.items.single { it.id == 1L }.isRead }
        assertTrue(unread(1))

        select(1, 3)
        click(R.id.btnDeleteSelected)
        // Closing the confirmation dialog lets the delete go ahead, and the reload then holds
        // message 2 only.
        closeDialog()
        reloaded { adapter.items.map { it.id } == listOf(2L) }
        select(2)
        click(R.id.btnDeleteSelected)
        closeDialog()
        reloaded { adapter.items.isEmpty() }
    }

    @Test
    fun listLoadsTheNextPageAtItsEndAndRefreshReturnsToTheFirstPage() {
        login(PAGING_MERCHANT).value()
        // The first page fits on the screen, so laying it out reaches its end: the second follows,
        // then the empty third page (E08) ends the paging without an error dialog.
        screen = launch(MessageActivity::class.java)
        list = screen.findViewById(R.id.messageList)
        // Laying out on every poll is what lets the list notice it reached its end once new rows
        // arrive.
        waitUntil("the second page") { list.layOut(); adapter.items.size == 12 }
        // A ViewModelProvider on the fragment in the container returns the same fragment-scoped
        // instance the screen uses, so its errorLiveData is the screen's own.
        val viewModel = ViewModelProvider(screen.supportFragmentManager.findFragmentById(R.id.container)!!)[MessageViewModel::class.java]
        waitUntil("the end of the list") { list.layOut(); viewModel.errorLiveData.value?.content?.description == "E08" }
        // Reaching the end of the pages must not show an alert dialog.
        assertTrue(ShadowDialog.getShownDialogs().none { it is AlertDialog && it.isShowing })
        assertEquals(12, adapter.items.size)
        // Comparing with a copy sorted newest first shows the appended page keeps that order.
        assertEquals(adapter.items.sortedByDescending { it.publishDate }, adapter.items)

        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Calling the private listener stands in for a swipe gesture.
        refresh.refreshListener().onRefresh()
        // A refresh drops back to the first page of 10 and clears the spinner; paging then reaches
        // 12 again.
        waitUntil("the first page again") { adapter.items.size == 10 && !refresh.isRefreshing }
        waitUntil("the second page again") { list.layOut(); adapter.items.size == 12 }
    }

    @Test
    fun scrollingAtTheEndAsksForEachPageOnce() {
        login(PAGING_MERCHANT).value()
        screen = launch(MessageActivity::class.java)
        list = screen.findViewById(R.id.messageList)
        waitUntil("the first page") { adapter.items.size == 10 }
        // Laid out, the first page fits: the list is at its end, and more scroll events come while
        // the second page is on its way.
        list.layOut()
        // Three scroll events arrive while the second page is still loading.
        repeat(3) { list.scrolled() }
        waitUntil("the second page") { list.layOut(); adapter.items.size == 12 }
        waitUntil("the end of the list") { list.layOut(); server.requests.count { "messages/list" in it } >= 3 }
        // Each page number is parsed from the query, for example "pageNo=2&..." gives 2; exactly
        // 1, 2, 3 shows the extra scroll events asked for no page twice.
        assertEquals(listOf(1, 2, 3), server.requests.filter { "messages/list" in it }.map { it.substringAfter("pageNo=").substringBefore("&").toInt() })
    }

    @Test
    fun selectionEndsWithItsLastRowOrBackAndMeanwhileBlocksRefresh() {
        login().value()
        showList(launch(MessageActivity::class.java), 3)
        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        select(3, 2)
        // Pull-to-refresh is turned off while rows are selected.
        assertFalse(refresh.isEnabled)
        // selectedIds lists the ids in the order they were selected.
        assertEquals(listOf(3L, 2L), adapter.selectedIds)
        // Unticking the last selected row leaves selection mode.
        row(3).performClick()
        row(2).performClick()
        assertFalse(adapter.isSelectionMode())
        assertTrue(refresh.isEnabled)

        // In selection mode the first Back only leaves the mode; the next closes the screen.
        select(1)
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        assertFalse(adapter.isSelectionMode())
        assertEquals(emptyList<Long>(), adapter.selectedIds)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun homeUnreadBadgeFollowsReadUnreadAndDelete() {
        login().value()
        // A controller, unlike launch, lets the test pause and resume home, which is how the badge
        // is refreshed on return.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        val badge = home.findViewById<TextView>(R.id.tvBadge)
        waitUntil("the badge") { badge.visibility == View.VISIBLE && badge.text.toString() == "2" }
        home.findViewById<View>(R.id.imvMail).performClick()
        showList(launchNext(home, MessageActivity::class.java), 3)
        // null means the badge should be hidden; any other value is the visible count.
        fun badgeAfterReturn(expected: String?) {
            controller.pause().resume()
            waitUntil("badge $expected") {
                if (expected == null) badge.visibility == View.GONE
                else badge.visibility == View.VISIBLE && badge.text.toString() == expected
            }
        }

        select(3)
        click(R.id.btnMarkRead)
        reloaded { adapter.items.single { it.id == 3L }.isRead }
        // Two messages start unread (3 and 2), so marking 3 read leaves "1", marking 1 unread
        // gives "2", and deleting 1 and 2 leaves only read 3, which hides the badge.
        badgeAfterReturn("1")
        select(1)
        click(R.id.btnMarkUnread)
        reloaded { !adapter.items.single { it.id == 1L }.isRead }
        badgeAfterReturn("2")
        select(1, 2)
        click(R.id.btnDeleteSelected)
        closeDialog()
        reloaded { adapter.items.map { it.id } == listOf(3L) }
        badgeAfterReturn(null)
    }

    /** A scroll event, as the list sends its listeners while it is dragged. */
    private fun RecyclerView.scrolled() = RecyclerView::class.java.getDeclaredMethod("dispatchOnScrolled", Int::class.java, Int::class.java)
        .apply { isAccessible = true }.invoke(this, 0, 1)

    /**
     * Reads the private mListener field by reflection, so it depends on that field name inside the
     * library class.
     */
    private fun SwipeRefreshLayout.refreshListener(): SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(this) as SwipeRefreshLayout.OnRefreshListener

    companion object {
        /**
         * An account whose 12 messages take a first page of 10, then 2, then an empty page.
         */
        const val PAGING_MERCHANT = "09790000006"
    }
}
