/*
 * Holds no state or behaviour of its own beyond AppViewModel.
 */
package app.ui.online

import app.ui.base.AppViewModel

class OnlineViewModel : AppViewModel() {

}
