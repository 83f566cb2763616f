/*
 * Forwards AppDialog's two button callbacks to lambdas; a lambda left null makes its button do
 * nothing here.
 */
package app.dialog

import android.content.DialogInterface

/**
 * Outcome of an OK/Cancel dialog. The caller receives it before the dialog shows and sets the
 * actions for the two buttons.
 */
class DialogResult : AppDialog.DialogCallback {

    var confirmAction: ((DialogInterface) -> Unit)? = null
    var cancelAction: ((DialogInterface) -> Unit)? = null

    override fun onConfirm(dialog: DialogInterface) {
        confirmAction?.invoke(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        cancelAction?.invoke(dialog)
    }
}
