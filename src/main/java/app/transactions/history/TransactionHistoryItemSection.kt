/*
 * Holds one section title, which can be changed after it is created.
 */
package app.transactions.history

data class TransactionHistoryItemSection(
    var title: String,
)
