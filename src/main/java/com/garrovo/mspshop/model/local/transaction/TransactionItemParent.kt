/*
 * Holds one row of the sectioned transaction list. childItems and isExpanded implement
 * BaseSectionAdapter.SectionParent, and every field has a default, so section headers can be built
 * without naming the other fields.
 */
package com.garrovo.mspshop.model.local.transaction

import app.dialog.BaseSectionAdapter

/**
 * A home transaction row, or (isSection) a day header placeholder with only sectionTitle set.
 */
class TransactionItemParent(
    var transactionId: Long = 0,
    var transactionTypeId: Int = 0,
    var transactionType: String? = null,
    var senderFullName: String = "",
    var currencyCode: String? = null,
    var amount: Double = 0.0,
    var transactionStatus: String = "",
    var tranChannel: String = "",
    var timeStamp: String = "",
    override val childItems: List<TransactionItemChild> = emptyList(),
    override var isExpanded: Boolean = false,
    var isSection: Boolean = false,
    var sectionTitle: String = ""
) : BaseSectionAdapter.SectionParent<TransactionItemChild> {

    companion object {
        /**
         * Returns a row with every default: id 0, blank texts, no children, collapsed, not a
         * section.
         */
        fun empty() = TransactionItemParent()
    }
}
