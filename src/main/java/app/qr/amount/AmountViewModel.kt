package app.qr.amount

import app.ui.base.AppViewModel

/**
 * Holds no state of its own; SetAmountFragment binds it to the layout as amount.
 */
class AmountViewModel : AppViewModel()
