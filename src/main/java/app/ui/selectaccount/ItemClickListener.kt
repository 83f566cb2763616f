/*
 * SelectAccountAdapter uses this callback to report a tapped row's view and position.
 */
package app.ui.selectaccount

import android.view.View

interface ItemClickListener {
    fun onItemClick(view: View?, position: Int)
}
