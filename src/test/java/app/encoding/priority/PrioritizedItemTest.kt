/*
 * Checks PrioritizedItem's id-less factories and its value equality. Two highestWithoutId items
 * with the same payload are equal and share a hash code. An item with an id, or one built with a
 * lower priority, is not equal to them.
 */
package app.encoding.priority

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The generated value class: items without an id are built, and items compare by id, payload and priority. */
class PrioritizedItemTest {

    @Test
    fun withoutIdFactoriesBuildItemsThatCompareByValue() {
        val item = PrioritizedItem.highestWithoutId("payload")
        assertNull(item.id)
        assertEquals(Priority.HIGHEST, item.priority)
        assertEquals(item, PrioritizedItem.highestWithoutId("payload"))
        assertEquals(item.hashCode(), PrioritizedItem.highestWithoutId("payload").hashCode())
        assertNotEquals(item, PrioritizedItem.highestWithId(1, "payload"))
        assertNotEquals(item, PrioritizedItem.lowWithoutId("payload"))
    }
}
