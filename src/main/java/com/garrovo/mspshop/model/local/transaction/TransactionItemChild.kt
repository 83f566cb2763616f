package com.garrovo.mspshop.model.local.transaction

/**
 * The child row of a home transaction row: its "show slip" link. The parent row holds the data.
 */
class TransactionItemChild
