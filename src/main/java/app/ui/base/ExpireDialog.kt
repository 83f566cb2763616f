/*
 * Base bottom sheet dialog fragment using BottomSheetStyle. When shown, the sheet is forced fully
 * expanded and cannot be dragged hidden. It creates a LoadingDialog in onCreate and hides it when
 * the sheet is cancelled. openPasscodeScreen starts RegisterActivity with an isEnterPasscode flag
 * set to true.
 */
package app.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import app.dialog.LoadingDialog
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.main.register.RegisterActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ExpireDialog : BottomSheetDialogFragment() {

    /**
     * Initialised in onCreate; onCancel uses it without a check, so onCreate must already have
     * run.
     */
    lateinit var loadingDialog: LoadingDialog
    lateinit var expireDialog: AlertDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(
            ShowListener(dialog)
        )
        return dialog
    }

    // Keeps the bottom sheet fully expanded and prevents it from being swiped away
    class ShowListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface) {
            // design_bottom_sheet is the frame that the Material bottom sheet dialog wraps its
            // content in; the !! throws if the layout lacks it.
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.isHideable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun openPasscodeScreen(){
        val i = Intent(activity, RegisterActivity::class.java)
        // The launch intent carries a boolean extra true under the key isEnterPasscode.
        i.putExtra("isEnterPasscode",true)
        startActivity(i)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Clears the loading indicator when the user cancels the sheet, for example with Back or a
        // tap outside it.
        loadingDialog.setLoadingVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog builds the dialog, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
        loadingDialog = LoadingDialog(requireActivity())
    }
}
