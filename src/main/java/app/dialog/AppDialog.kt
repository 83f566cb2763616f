/*
 * Builds and shows the app's modal dialogs from a named companion object whose methods are static
 * to Java callers through @JvmStatic. Most text-based helpers resolve string resources into plain
 * strings and pass them to one of two cores: showPositiveDialog (one button) or showConfirmDialog
 * (two buttons, reporting through a DialogResult the caller receives before the dialog appears).
 * The other helpers inflate a custom layout, route each button to an optional callback and then
 * dismiss, make the window background transparent and turn off back-press dismissal. A builder and
 * a callback are also kept as shared mutable state in the companion, written by initBuilder and
 * setCallback and read by buildTitleMessage and getCallback.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.selector.SelectorAdapter
import app.util.date.LocaleUtils

import com.garrovo.mspshop.R

/**
 * Has no instance state of its own; all behaviour sits in the companion object and the two nested
 * interfaces.
 */
class AppDialog {

    companion object DialogHelper {
        /**
         * Shows the custom logout layout. OK passes the clicked button view to the listener and
         * then dismisses, and Cancel only dismisses. The listener runs before dismiss, so while it
         * runs the dialog is still on screen.
         */
        @JvmStatic
        fun showLogoutDialog(activity: Activity, listener: ((view: View) -> Unit)?){
            val builder = AlertDialog.Builder(activity)
            val mView = activity.layoutInflater.inflate(R.layout.dialog_logout, null)
            builder.setView(mView)
            val dialog = builder.create()
            // The button ids must exist in the inflated layout; findViewById returning null here
            // would throw as soon as setOnClickListener is called on it.
            mView.findViewById<Button>(R.id.btnDialogOk).setOnClickListener {
                listener?.invoke(it)
                dialog.dismiss()
            }
            mView.findViewById<Button>(R.id.btnDialogCancel).setOnClickListener {
                dialog.dismiss()
            }
            // With cancelable false, neither back press nor an outside touch closes the dialog, so
            // the layout's buttons are the only way out.
            dialog.setCancelable(false)
            // A transparent window background lets the inflated layout draw its own background
            // without the default dialog frame behind it.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }

        /**
         * Shows a titled list of rows. Tapping a row reports its position in items; for items
         * ["A","B","C"], tapping B reports 1. The dialog then closes.
         */
        @JvmStatic
        fun showItemsDialog(context: Context, title: String, items: Array<String>, listener: ((index: Int) -> Unit)?){
            val builder = AlertDialog.Builder(context).apply {
                setTitle(title)
                setItems(items){ d, i ->
                    listener?.invoke(i)
                    d.dismiss()
                }
            }
            val dialog = builder.create().apply {
                // Colours are applied in the show listener because the AlertDialog button views
                // only exist once the dialog has been shown.
                setOnShowListener {
                    setColorsCore(context, this)
                }
            }
            dialog.show()
        }

        /**
         * Single-button welcome layout. The listener defaults to null, so Kotlin callers may omit
         * it, and the OK button then only dismisses.
         */
        @JvmStatic
        fun showWelcomeBackDialog(activity: Activity, listener: ((view: View) -> Unit)? = null){
            val builder = AlertDialog.Builder(activity)
            val mView = activity.layoutInflater.inflate(R.layout.dialog_welcome_back,null)
            builder.setView(mView)
            val dialog = builder.create()
            mView.findViewById<Button>(R.id.btnCheckOk).setOnClickListener {
                listener?.invoke(it)
                dialog.dismiss()
            }
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            // The size is set after show(), using dimension resources converted to pixels by
            // getDimension and then truncated. For example, a resource resolving to 640.5 px
            // becomes 640.
            dialog.window?.setLayout(activity.resources.getDimension(R.dimen._320dp).toInt(), activity.resources.getDimension(R.dimen._420dp).toInt())
        }
        /**
         * Resolves both ids to text and shows a one-button dialog labelled with R.string.ok.
         * getString throws Resources.NotFoundException for an id that does not exist.
         */
        @JvmStatic
        fun showResMessage(activity: Activity, titleRes: Int, messageRes: Int, listener: ((dialog: DialogInterface) -> Unit)?){
            val title = activity.resources.getString(titleRes)
            val message = activity.resources.getString(messageRes)
            val btnOK = activity.getString(R.string.ok)
            showPositiveDialog(activity, title, message, btnOK, listener)
        }

        /**
         * Same as showResMessage except that the message arrives as text, and it may be null.
         */
        @JvmStatic
        fun showResMessageText(
            activity: Activity,
            titleRes: Int,
            message: String?,
            listener: ((dialog: DialogInterface) -> Unit)?
        ) {
            val title = activity.resources.getString(titleRes)
            val btnOK = activity.getString(R.string.ok)
            showPositiveDialog(activity, title, message, btnOK, listener)
        }

        /**
         * Takes the title as text and the message as a resource id. The listener receives the
         * DialogInterface when OK is pressed.
         */
        @JvmStatic
        fun showTitleRes(activity: Activity, title: String, messageRes: Int, listener: ((dialog: DialogInterface) -> Unit)?){
            val message = activity.resources.getString(messageRes)
            val btnOK = activity.getString(R.string.ok)
            showPositiveDialog(activity, title, message, btnOK, listener)
        }

        /**
         * Text-only variant with an OK button; the listener may be left out.
         */
        @JvmStatic
        fun showTitleMessage(activity: Activity, title: String, message: String?, listener: ((dialog: DialogInterface) -> Unit)? = null){
            val btnOK = activity.getString(R.string.ok)
            showPositiveDialog(activity, title, message, btnOK, listener)
        }

        /**
         * Two-button confirm built from resource ids with Cancel and OK labels. The listener is
         * called at once with a DialogResult while the dialog is being set up, not when a button
         * is pressed, so its button handling must go through that object.
         */
        @JvmStatic
        fun showConfirmRes(activity: Activity, titleRes: Int, messageRes: Int, listener: ((result: DialogResult?) -> Unit)?){
            val title = activity.resources.getString(titleRes)
            val message = activity.resources.getString(messageRes)
            val btnCancel = activity.getString(R.string.cancel)
            val btnOKTitle = activity.getString(R.string.ok)
            showCustomTwoButtons(activity, title, message, btnCancel, btnOKTitle, listener)
        }

        /**
         * Like showConfirmRes, but the message is given as text.
         */
        @JvmStatic
        fun showConfirmResText(
            activity: Activity,
            titleRes: Int,
            message: String,
            listener: ((dialogResult: DialogResult?) -> Unit)?
        ){
            val title = activity.resources.getString(titleRes)
            val btnCancel = activity.getString(R.string.cancel)
            val btnOKTitle = activity.getString(R.string.ok)
            showCustomTwoButtons(activity, title, message, btnCancel, btnOKTitle, listener)
        }


        /**
         * Like showConfirmRes, but the title is given as text.
         */
        @JvmStatic
        fun showConfirmTitleRes(
            activity: Activity,
            title: String,
            messageRes: Int, listener: ((result: DialogResult?) -> Unit)?){
            val message = activity.resources.getString(messageRes)
            val btnCancel = activity.getString(R.string.cancel)
            val btnOKTitle = activity.getString(R.string.ok)
            showCustomTwoButtons(activity, title, message, btnCancel, btnOKTitle, listener)
        }

        /**
         * Text title and message with Cancel and OK labels, routed through showCustomTwoButtons.
         */
        @JvmStatic
        fun showConfirmTitleMessage(
            activity: Activity,
            title: String,
            message: String,
            listener: ((result: DialogResult?) -> Unit)?
        ) {
            val btnCancel = activity.getString(R.string.cancel)
            val btnOKTitle = activity.getString(R.string.ok)
            showCustomTwoButtons(activity, title, message, btnCancel, btnOKTitle, listener)
        }

        /**
         * The Context variants call showConfirmDialog directly instead of going through
         * showCustomTwoButtons, so they accept any Context. Their result handling is identical to
         * the Activity variants.
         */
        @JvmStatic
        fun showContextResMessage(context: Context, titleRes: Int, messageRes: Int, listener: ((result: DialogResult?) -> Unit)?){
            val title = context.resources.getString(titleRes)
            val message = context.resources.getString(messageRes)
            val btnCancel = context.getString(R.string.cancel)
            val btnOKTitle = context.getString(R.string.ok)
            showConfirmDialog(context, title, message, btnCancel, btnOKTitle, listener)
        }

        @JvmStatic
        fun showContextResMessageText(context: Context, titleRes: Int, message: String, listener: ((result: DialogResult?) -> Unit)?){
            val title = context.resources.getString(titleRes)
            val btnCancel = context.getString(R.string.cancel)
            val btnOKTitle = context.getString(R.string.ok)
            showConfirmDialog(context, title, message, btnCancel, btnOKTitle, listener)
        }

        @JvmStatic
        fun showContextTitleRes(context: Context, title: String, messageRes: Int, listener: ((result: DialogResult?) -> Unit)?){
            val message = context.resources.getString(messageRes)
            val btnCancel = context.getString(R.string.cancel)
            val btnOKTitle = context.getString(R.string.ok)
            showConfirmDialog(context, title, message, btnCancel, btnOKTitle, listener)
        }

        @JvmStatic
        fun showContextTitleMessage(context: Context, title: String, message: String, listener: ((result: DialogResult?) -> Unit)?){
            val btnCancel = context.getString(R.string.cancel)
            val btnOKTitle = context.getString(R.string.ok)
            showConfirmDialog(context, title, message, btnCancel, btnOKTitle, listener)
        }

        /**
         * Lets the caller choose both button labels while title and message still come from
         * resources.
         */
        @JvmStatic
        fun showCustomConfirm(activity: Activity, titleRes: Int, messageRes: Int, cancel: String, ok: String, listener: ((result: DialogResult?) -> Unit)?){
            val title = activity.resources.getString(titleRes)
            val message = activity.resources.getString(messageRes)
            showCustomTwoButtons(activity, title, message, cancel, ok, listener)
        }

        /**
         * Base builder for the text dialogs. Setting cancelable false on the builder carries over
         * to every dialog it creates, so those dialogs close only through their buttons.
         */
        private fun createBuilder(context: Context, title: String?, message: String?): AlertDialog.Builder {
            return AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
        }

        /**
         * Runs the callback stored by setCallback. It does nothing when no callback is set.
         */
        private fun invokeCallback(dialog: DialogInterface) {
            getCallback()?.invoke(dialog)
        }

        /**
         * Casting to Context makes this call resolve to the Context overload below instead of
         * calling itself again.
         */
        @JvmStatic
        fun showSingleChoice(
            activity: Activity,
            title: String,
            buttons: Array<String>,
            checkedItem: Int = -1,
            listener: ((index: Int) -> Unit)? = null
        ){
            showSingleChoice(activity as Context, title, buttons, checkedItem, listener)
        }

        @JvmStatic
        fun showSingleChoice(
            context: Context,
            title: String,
            buttons: Array<String>,
            checkedItem: Int = -1,
            listener: ((index: Int) -> Unit)? = null
        ){
            // A checkedItem of -1 starts with no radio button checked. The local value is replaced
            // by which before the listener runs, so tapping the third row always reports 2.
            var selectedItem = if (checkedItem == -1) 0 else checkedItem
            val dialog = AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(buttons, checkedItem){d, which ->
                selectedItem = which
                listener?.invoke(selectedItem)
                // Dismissing on the first tap means the choice is reported immediately, with no
                // separate OK step.
                d.dismiss()
            }.create().apply {
                setOnShowListener {
                    setColorsCore(context, this)
                }
            }
            dialog.show()
        }

        /**
         * Applies grey to the negative button and colorPrimaryDark to the positive one. getButton
         * returns null before the dialog has been shown, which is why every caller runs this from
         * setOnShowListener.
         */
        private fun setColorsCore(context: Context, dialog: AlertDialog) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.grey))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        }

        /**
         * This state lives in the companion object, so it is shared by every caller in the
         * process. Each initBuilder or setCallback call replaces the previous value.
         */
        private var callback: ((dialog: DialogInterface)-> Unit)? = null
        /**
         * Written only by initBuilder and read by buildTitleMessage. Because a builder keeps the
         * Activity it was created with, that Activity stays reachable from this field until the
         * next initBuilder call.
         */
        private var builder: AlertDialog.Builder? = null

        fun getCallback(): ((dialog: DialogInterface)-> Unit)? {
            return callback
        }

        /**
         * Returns the companion itself so calls can chain, as in
         * initBuilder(activity).buildTitleMessage(title, message).
         */
        @JvmStatic
        fun initBuilder(activity: Activity): DialogHelper{
            builder = AlertDialog.Builder(activity)
            return this
        }
        /**
         * Passing null clears the stored callback.
         */
        fun setCallback(listener: ((dialog: DialogInterface) -> Unit)?) {
            callback = listener
        }

        // Expects initBuilder to have been called first
        @JvmStatic
        fun buildTitleMessage(title: String, message: String): AlertDialog.Builder{
            // When builder is null the ?. chain skips both setters and builder!! then throws
            // NullPointerException. The builder returned is the shared one, so a later call
            // overwrites the title and message set by an earlier one.
            builder?.setTitle(title)?.setMessage(message)
            return builder!!
        }

        @JvmStatic
        fun showResMessageButton(activity: Activity, title: Int, msg: Int, buttonTitle: Int, listener: ((dialog:DialogInterface) -> Unit)?){
            // These locals shadow the parameters of the same name, so from here on title and
            // buttonTitle are resolved text rather than resource ids.
            val title = activity.resources.getString(title)
            val warningMsg = activity.resources.getString(msg)
            val buttonTitle = activity.resources.getString(buttonTitle)

            showPositiveDialog(activity, title, warningMsg, buttonTitle, listener)
        }

        @JvmStatic
        fun showResMessageTextButton(activity: Activity, title:Int, msg: String, buttonTitle: Int, listener: ((dialog:DialogInterface) -> Unit)?){
            val dialogTitle = activity.resources.getString(title)
            val btnTitle = activity.resources.getString(buttonTitle)

            showPositiveDialog(activity, dialogTitle, msg, btnTitle, listener)
        }
        @JvmStatic
        fun showTitleResButton(activity: Activity, msgTitle: String, messageRes: Int, buttonTitle: Int, listener: ((dialog: DialogInterface)->Unit)?){
            val message = activity.resources.getString(messageRes)
            val buttonTitle = activity.resources.getString(buttonTitle)

            showPositiveDialog(activity, msgTitle, message, buttonTitle, listener)
        }
        @JvmStatic
        fun showTitleMessageButton(
            activity: Activity,
            title: String,
            message: String,
            buttonTitle: Int,
            listener: ((dialog: DialogInterface) -> Unit)?
        ){
            val buttonTitle = activity.resources.getString(buttonTitle)

            showPositiveDialog(activity, title, message, buttonTitle, listener)
        }

        /**
         * Forwards unchanged to showConfirmDialog; its signature takes an Activity rather than a
         * Context.
         */
        @JvmStatic
        fun showCustomTwoButtons(
            activity: Activity,
            title: String,
            message: String,
            btnCancelTitle: String,
            btnOKTitle: String,
            listener: ((result: DialogResult?) -> Unit)?
        ) {
            showConfirmDialog(activity, title, message,
                btnCancelTitle, btnOKTitle, listener)
        }
        /**
         * Shows a dialog with only a positive button. AlertDialog closes itself after the click
         * handler returns, so the listener does not need to dismiss. Since createBuilder makes the
         * dialog non-cancelable, that button is the only way for the user to close it.
         */
        @JvmStatic
        fun showPositiveDialog(
            activity: Activity, title: String?, msg: String?, positiveBtnTitle: String,
            listener: ((dialog: DialogInterface) -> Unit)?
        ) {
            val dialog =
                createBuilder(
                    activity,
                    title,
                    msg
                )
                    .setPositiveButton(positiveBtnTitle) { d, _ ->
                        listener?.invoke(d)
                    }
                    .create().apply {
                        setOnShowListener {
                            setColorsCore(activity, this)
                        }
                    }
            dialog.show()
        }

        /**
         * Nullable title and message, with the OK label read from resources.
         */
        @JvmStatic
        fun showOkDialog(activity: Activity, title: String?, msg: String?, listener: ((dialog: DialogInterface) -> Unit)?){
            val positiveBtnTitle = activity.getString(R.string.ok)
            showPositiveDialog(activity, title, msg, positiveBtnTitle, listener)
        }


        /**
         * Core of every two-button confirm in this object. It creates one DialogResult per call
         * and shares it between the caller and both button handlers.
         */
        @JvmStatic
        fun showConfirmDialog(
            context: Context,
            title: String,
            message: String,
            btnCancelTitle: String,
            btnOKTitle: String,
            listener: ((dialogResult: DialogResult?) -> Unit)?
        ) {
            // The listener gets the result object before the dialog is built so it can attach its handlers
            val dialogResult = DialogResult()
            listener?.invoke(dialogResult)
            val btnOKTitle = if(btnOKTitle == context.getString(R.string.ok))
                context.getString(R.string.ok) else btnOKTitle
            val btnCancelTitle = if(btnCancelTitle==context.getString(R.string.cancel))
                context.getString(R.string.cancel)
            else btnCancelTitle

            // Cancel calls dialogResult.onCancel and OK calls dialogResult.onConfirm, each with
            // the DialogInterface. AlertDialog then dismisses the dialog after either handler.
            val dialog = createBuilder(context, title, message).setNegativeButton(btnCancelTitle) { d, _ ->
                dialogResult.onCancel(d)
            }
                .setPositiveButton(btnOKTitle) { d, _ ->
                    dialogResult.onConfirm(d)
                }.create().apply {
                    setOnShowListener {
                        setColorsCore(context, this)
                    }
                }
            dialog.show()
        }

        /**
         * Same as showPositiveDialog but typed on Context. Showing a dialog still needs a context
         * that can host a window, such as an Activity.
         */
        @JvmStatic
        fun showPositiveDialogContext(
            context: Context,
            title: String?,
            msg: String?,
            positiveBtnTitle: String,
            listener: ((dialog: DialogInterface) -> Unit)?
        ) {
            val dialog =
                createBuilder(
                    context,
                    title,
                    msg
                ).setPositiveButton(positiveBtnTitle) { d, _ ->
                    listener?.invoke(d)
                }
                    .create().apply {
                        setOnShowListener {
                            setColorsCore(context, this)
                        }
                    }
            dialog.show()
        }
        /**
         * With isForceUpdate true, the cancel button and its divider are set to GONE. The update
         * button is then the only exit, because the dialog is non-cancelable, and the gone cancel
         * button cannot receive taps even though its listener is still attached.
         */
        @JvmStatic
        fun showUpdateDialog(
            activity: Activity,
            isForceUpdate: Boolean = false,
            updateCallback: ((view: View) -> Unit)? = null,
            cancelCallback: ((view: View) -> Unit)? = null
        ){
            val builder = AlertDialog.Builder(activity)
            val mView = activity.layoutInflater.inflate(R.layout.dialog_update_version,null)
            builder.setView(mView)
            val dialog = builder.create()
            val cancelBtn = mView.findViewById<Button>(R.id.btnCancel)
            val cancelDivider = mView.findViewById<View>(R.id.btnCancelDivider)

            if(isForceUpdate){
                cancelBtn.isVisible = false
                cancelDivider.isVisible = false
            }

            // Cancel reports the tap to cancelCallback and then dismisses; this matters only when
            // isForceUpdate is false.
            cancelBtn.setOnClickListener {
                cancelCallback?.invoke(it)
                dialog.dismiss()
            }


            mView.findViewById<Button>(R.id.btnCheckOk).setOnClickListener {
                updateCallback?.invoke(it)
                dialog.dismiss()
            }
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            // Width and height both come from the _300dp resource, applied after show().
            dialog.window?.setLayout(activity.resources.getDimension(R.dimen._300dp).toInt(), activity.resources.getDimension(R.dimen._300dp).toInt())
        }

        /**
         * Custom-layout alert whose title, message and button label are written into the inflated
         * views before the dialog is shown.
         */
        @JvmStatic
        fun showCustomAlert(activity: Activity, title: String, msg: String, btnTitle: String, listener: ((view: View) -> Unit)? = null){
            val builder = AlertDialog.Builder(activity)
            val mView = activity.layoutInflater.inflate(R.layout.dialog_alert_custom,null)
            builder.setView(mView)
            val dialog = builder.create()
            mView.findViewById<TextView>(R.id.tvDialogTitle).text = title
            mView.findViewById<TextView>(R.id.tvDialogMsg).text = msg
            mView.findViewById<Button>(R.id.btnDialogOk).apply {
                text = btnTitle
                setOnClickListener {
                    listener?.invoke(it)
                    dialog.dismiss()
                }
            }
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            dialog.window?.setLayout(activity.resources.getDimension(R.dimen._300dp).toInt(), activity.resources.getDimension(R.dimen._300dp).toInt())
        }

        /**
         * Items are shown in a SelectorAdapter inside a RecyclerView. The index the adapter
         * reports on a click is passed to the listener, and the dialog closes afterwards.
         */
        @JvmStatic
        fun showListDialog(activity: Activity, title: String, items: Array<String>, listener: ((index: Int) -> Unit)?){
            val builder = AlertDialog.Builder(activity)
            val mView = activity.layoutInflater.inflate(R.layout.dialog_alert_select_items,null)
            builder.setView(mView)
            val dialog = builder.create()
            mView.findViewById<TextView>(R.id.tvDialogTitle).text = title
            val rv = mView.findViewById<RecyclerView>(R.id.rvDialogSelectItems)
            val adapter = SelectorAdapter(items.toList()).apply {
                setOnItemClickListener { _, index ->
                    listener?.invoke(index)
                    dialog.dismiss()
                }
            }
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(activity)
            // setHasFixedSize tells RecyclerView that changes to adapter content will not change
            // its own size, so it can skip relaying itself out.
            rv.setHasFixedSize(true)
            // Cancel closes the list without calling the listener.
            mView.findViewById<Button>(R.id.btnDialogCancel).setOnClickListener {
                dialog.dismiss()
            }
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }

        /**
         * The dialog is shown before its views are wired; this works because mView is already
         * inflated. The selection is local to this call and is reported only on Confirm.
         */
        @JvmStatic
        fun showLanguageDialog(activity: Activity, listener: (language: String) -> Unit){
            val builder = AlertDialog.Builder(activity)
            val mView = activity.layoutInflater.inflate(R.layout.layout_dialog_setting_language,null)
            builder.setView(mView)
            val dialog = builder.create().apply {
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                show()
            }
            val btnConfirm = mView.findViewById<TextView>(R.id.btnConfirm)
            val btnCancel = mView.findViewById<TextView>(R.id.btnCancel)
            val enLayout = mView.findViewById<LinearLayout>(R.id.llEn)
            val mmLayout = mView.findViewById<LinearLayout>(R.id.llMy)
            val enSelected = mView.findViewById<ImageView>(R.id.iv_en_selected)
            val mmSelected = mView.findViewById<ImageView>(R.id.iv_my_selected)
            var selectedLanguage: String

            // The starting marker follows LocaleUtils.isEnglish. When it returns false, the "my"
            // row is marked and "my" is preselected; otherwise "en" is. With isEnglish false and
            // no tap, Confirm reports "my".
            selectedLanguage = if(!LocaleUtils.isEnglish(activity)) {
                enSelected.visibility = View.INVISIBLE
                mmSelected.visibility = View.VISIBLE
                "my"
            }else{
                enSelected.visibility = View.VISIBLE
                mmSelected.visibility = View.INVISIBLE
                "en"
            }

            // Row taps only move the marker and the pending value. INVISIBLE keeps each marker's
            // space so the rows do not shift, and Cancel discards the pending value.
            enLayout.setOnClickListener {
                enSelected.visibility = View.VISIBLE
                mmSelected.visibility = View.INVISIBLE
                selectedLanguage = "en"
            }
            mmLayout.setOnClickListener {
                enSelected.visibility = View.INVISIBLE
                mmSelected.visibility = View.VISIBLE
                selectedLanguage = "my"
            }
            // The listener is non-null in this method, so Confirm always reports the pending value
            // before dismissing.
            btnConfirm.setOnClickListener {
                listener.invoke(selectedLanguage)
                dialog.dismiss()
            }
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }
        }


        /**
         * Builds with the R.style.KDialog theme, unlike the other layout dialogs. OK runs the
         * listener and then dismisses, and Cancel only dismisses.
         */
        @JvmStatic
        fun showDeleteDialog(activity: Activity, listener: ((view: View) -> Unit)? = null){
            val builder = AlertDialog.Builder(activity, R.style.KDialog)
            val mView = activity.layoutInflater.inflate(R.layout.dialog_alert_delete_message,null)
            builder.setView(mView)
            val dialog = builder.create()
            val btnCancel = mView.findViewById<Button>(R.id.btnDialogCancel)
            mView.findViewById<Button>(R.id.btnDialogOk).setOnClickListener {
                listener?.invoke(it)
                dialog.dismiss()
            }
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            dialog.window?.setLayout(activity.resources.getDimension(R.dimen._300dp).toInt(), activity.resources.getDimension(R.dimen._300dp).toInt())
        }
        @JvmStatic
        fun showFailDialog(activity: Activity, title: String, msg: String, listener: ((view: View) -> Unit)? = null){
            val builder = AlertDialog.Builder(activity)
            // Uses LayoutInflater.from(activity), which gives an inflater for the same activity as
            // activity.layoutInflater.
            val mView = LayoutInflater.from(activity).inflate(R.layout.dialog_alert_fail,null)
            builder.setView(mView)
            val dialog = builder.create()
            mView.findViewById<TextView>(R.id.tvDialogTitle).text = title
            mView.findViewById<TextView>(R.id.tvDialogMsg).text = msg
            mView.findViewById<Button>(R.id.btnDialogOk).setOnClickListener {
                listener?.invoke(it)
                dialog.dismiss()
            }
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            dialog.window?.setLayout(activity.resources.getDimension(R.dimen._300dp).toInt(), activity.resources.getDimension(R.dimen._300dp).toInt())
        }

        // The dialog is returned without being shown
        @JvmStatic
        @SuppressLint("SetTextI18n")
        fun createNotificationDialog(activity: Activity, amount: String, listener: ((view: View) -> Unit)? = null): Dialog {
            val builder = AlertDialog.Builder(activity)
            val mView = activity.layoutInflater.inflate(R.layout.dialog_home_notification,null)
            builder.setView(mView)
            val dialog = builder.create()
            // The text is the R.string.mmk string, a space, then amount as given. If that string
            // is X and amount is "5,000", the view shows "X 5,000".
            mView.findViewById<TextView>(R.id.tvAmount).text = "${activity.getString(R.string.mmk)} $amount"
            // The close icon is the only exit because the dialog is non-cancelable. Since it is
            // returned unshown, the caller must call show() on it.
            mView.findViewById<ImageView>(R.id.imv_close).setOnClickListener {
                listener?.invoke(it)
                dialog.dismiss()
            }
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return dialog
        }

    }

    interface ClickListener{
        fun onClick(dialog: DialogInterface)
    }

    interface DialogCallback{
        fun onConfirm(dialog: DialogInterface)
        fun onCancel(dialog: DialogInterface)
    }

}
