/*
 * Single-method callback reporting a clicked view and its adapter position.
 */
package app.selector

import android.view.View

fun interface OnItemClickListener {
    fun onItemClick(v:View?, position:Int)
}
