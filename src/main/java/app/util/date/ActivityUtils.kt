/*
 * Activity helpers: an OK dialog through AppDialog with no title, and hiding the soft keyboard.
 */
package app.util.date

import android.app.Activity
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import app.dialog.AppDialog

object ActivityUtils {

    /** A message with one OK button; listener runs when it is pressed. */
    fun showDialog(activity: Activity, message: String, listener: ((DialogInterface) -> Unit)?) {
        AppDialog.showOkDialog(activity, null, message, listener)
    }
}

/** Hides the soft keyboard from the focused view, if any. */
fun Activity.hideKeyboard() {
    // When no view has focus, the decor view's window token is used, so the request still reaches
    // this window.
    val view = currentFocus ?: window.decorView
    (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
