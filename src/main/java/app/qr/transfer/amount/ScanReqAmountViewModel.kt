/*
 * Stateless view model that the amount fragment binds as its presenter.
 */
package app.qr.transfer.amount

import app.ui.base.AppViewModel

class ScanReqAmountViewModel : AppViewModel()
