/*
 * Empty view model that the QR receive fragment binds to its layout.
 */
package app.telveria

import app.ui.base.AppViewModel

class TelveRiaViewModel : AppViewModel() {

}
