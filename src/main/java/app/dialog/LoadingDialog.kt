/*
 * Wraps a title-less, transparent-backed Dialog holding only a ProgressBar. setLoadingVisible
 * checks isShowing first, so repeated calls with the same value neither show it twice nor dismiss
 * it twice.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * A progress indicator over the screen while a request runs. It cannot be cancelled by the
 * user; the screen hides it when the request ends.
 */
class LoadingDialog(context: Context) {

    private val dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context))
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible && !dialog.isShowing) dialog.show()
        else if (!visible && dialog.isShowing) dialog.dismiss()
    }
}
