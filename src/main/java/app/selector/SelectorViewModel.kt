/*
 * Holds the selector's list, type tag and title for SelectorDialogFragment.
 */
package app.selector

import app.ui.base.AppViewModel

class SelectorViewModel : AppViewModel() {

    var list: ArrayList<String>? = null
    var type: String? = ""
    var title: String? = ""
}
