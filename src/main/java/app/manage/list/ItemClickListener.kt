/*
 * Callback for a tapped list row, given its view and adapter position.
 */
package app.manage.list

import android.view.View

interface ItemClickListener {
    fun onItemClick(view: View?, position: Int)
}
