/*
 * Replaces a target list's rows with a source list's rows while keeping the same target instance.
 */
package app.util.date

import com.garrovo.mspshop.model.local.transaction.TransactionItemParent

/**
 * Puts the rows of one transaction list into another in place, so adapters holding the target see
 * them.
 */
object TransactionListMerger {
    fun merge(target: ArrayList<TransactionItemParent>, source: List<TransactionItemParent>) {
        // Copied first: source may be the target itself.
        val rows = ArrayList(source)
        // Without the copy, clearing here would also empty a source that is the same list.
        target.clear()
        target.addAll(rows)
    }
}
