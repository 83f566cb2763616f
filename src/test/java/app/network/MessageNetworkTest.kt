/*
 * Runs the message use cases after signIn has logged in before each test, against a server that
 * starts with messages 1 to 3, two of them unread. Lists are read as ids, newest first, and unread
 * counts come back as strings. Every refusal is checked through the code() a view model would
 * show, such as E04 for an unknown id and E08 for a page past the end.
 */
package app.network

import app.network.usecase.DeleteMessageUseCase
import app.network.usecase.DeleteMultipleMessagesUseCase
import app.network.usecase.GetUnreadCountUseCase
import app.network.usecase.MarkAsReadUseCase
import app.network.usecase.MarkAsUnreadUseCase
import app.network.usecase.MessageDetailUseCase
import app.network.usecase.MessageListUseCase
import com.garrovo.mspshop.model.ac.messages.MessageDetailRequest
import com.garrovo.mspshop.model.ac.messages.MessageListRequest
import com.garrovo.mspshop.model.ac.messages.MessageMultipleIdsRequest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** Messages: list, unread count, read/unread, detail and deletion against the stand-in. */
class MessageNetworkTest : StandInNetworkTest() {

    @Before
    fun signIn() {
        login().value()
    }

    /**
     * The count is a String, so it is compared with "2", not 2.
     */
    private fun unread() = useCase<GetUnreadCountUseCase>().result(Unit).value().count

    /**
     * The defaults ask for one page of ten, enough to hold every message the server starts with.
     */
    private fun ids(pageNo: Int = 1, pageSize: Int = 10) =
        useCase<MessageListUseCase>().result(MessageListRequest(pageNo, pageSize)).value().items!!.map { it.id }

    @Test
    fun listIsNewestFirstByPage() {
        // Three messages in pages of two: page 1 holds 3 and 2 and page 2 holds 1, while page 3
        // fails with E08 rather than returning an empty list.
        assertEquals(listOf(3L, 2L), ids(1, 2))
        assertEquals(listOf(1L), ids(2, 2))
        assertEquals("E08", useCase<MessageListUseCase>().result(MessageListRequest(3, 2)).code())
    }

    @Test
    fun oneUseCaseAnswersEachCallWithItsOwnPage() {
        // The same instance is invoked twice without waiting, so each callback must get its own
        // request's page and not the other's.
        val list = useCase<MessageListUseCase>()
        val pages = arrayOfNulls<List<Long>>(2)
        list(MessageListRequest(1, 2)) { pages[0] = it.value().items!!.map { m -> m.id } }
        list(MessageListRequest(2, 2)) { pages[1] = it.value().items!!.map { m -> m.id } }
        // Both callbacks arrive through the main looper, which waitUntil pumps, and the order of
        // arrival does not matter because each writes its own slot.
        waitUntil("both pages") { pages.all { it != null } }
        assertEquals(listOf(listOf(3L, 2L), listOf(1L)), pages.toList())
    }

    @Test
    fun readAndUnreadChangeTheCount() {
        assertEquals("2", unread())
        // Reading 2 and 3 brings the count from 2 to 0, so those were the unread pair, and marking
        // 1 unread then gives 1.
        useCase<MarkAsReadUseCase>().result(MessageMultipleIdsRequest(listOf(2L, 3L))).value()
        assertEquals("0", unread())
        useCase<MarkAsUnreadUseCase>().result(MessageMultipleIdsRequest(listOf(1L))).value()
        assertEquals("1", unread())
        // A single unknown id fails the whole call with E04.
        assertEquals("E04", useCase<MarkAsReadUseCase>().result(MessageMultipleIdsRequest(listOf(42L))).code())
    }

    @Test
    fun openingAMessageReadsIt() {
        val detail = useCase<MessageDetailUseCase>().result(MessageDetailRequest("3")).value()
        assertEquals(listOf("en", "my"), detail.message!!.contents!!.map { it.locale })
        // Opening 3 and then 2 reads both unread messages, so the count falls from 2 to 0, and the
        // notification flag does not stop that.
        useCase<MessageDetailUseCase>().result(MessageDetailRequest("2", isFromNotification = true)).value()
        assertEquals("0", unread())
        assertEquals("E04", useCase<MessageDetailUseCase>().result(MessageDetailRequest("42")).code())
    }

    @Test
    fun deleteOneOrMany() {
        useCase<DeleteMessageUseCase>().result(MessageDetailRequest("1")).value()
        assertEquals(listOf(3L, 2L), ids())
        // Deleting the same id again fails with E04.
        assertEquals("E04", useCase<DeleteMessageUseCase>().result(MessageDetailRequest("1")).code())
        useCase<DeleteMultipleMessagesUseCase>().result(MessageMultipleIdsRequest(listOf(2L, 3L))).value()
        // With all three messages gone, even the first page fails with E08.
        assertEquals("E08", useCase<MessageListUseCase>().result(MessageListRequest(1, 10)).code())
    }
}
