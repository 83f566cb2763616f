/*
 * Reports a click on a list item by its view and position.
 */
package app.register.switchmap

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View?, position: Int)
}
