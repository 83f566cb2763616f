/*
 * Fragment helpers the screens share: resource lookups, fragment transactions with slide
 * animations, toasts, AppDialog alerts with preset titles, argument getters and switching the
 * language. The language helpers read the language from SessionStore. They write it to
 * SessionStore, LocaleUtils and the resources' configuration, and toggleLanguage then recreates
 * the activity. Each helper goes through requireContext, requireActivity or requireArguments, so
 * calling one on a fragment that is not attached throws IllegalStateException.
 */
package app.util.date

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.dialog.AppDialog
import app.dialog.DialogResult
import app.util.Language
import app.util.SessionStore
import com.garrovo.mspshop.R
import java.io.Serializable
import java.util.Locale
import org.koin.android.ext.android.getKoin
import android.content.DialogInterface

// ---------------------------------------------------------
// Context / Drawable / Resource Helpers
// ---------------------------------------------------------
fun Fragment.getDrawableCompat(@DrawableRes res: Int) =
    ContextCompat.getDrawable(requireContext(), res)
/**
 * Returns the resolved color int, not the resource id.
 */
fun Fragment.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(requireContext(), color)


/**
 * func must return the transaction, because commit() is called on its result.
 */
fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) =
    beginTransaction().func().commit()

/**
 * Only the exact code "en" counts as English.
 */
fun Fragment.isEnglish(): Boolean = getCurrentLang() == "en"
/**
 * func runs on a new plain thread, off the main thread, so it must not touch views; nothing joins
 * or cancels that thread.
 */
fun Fragment.runThread(func: () -> Unit) = Thread(func).start()
fun Fragment.runThreadWithUi(func: () -> Unit) {
    // The thread only posts func back to the main thread, so func runs on the UI thread, not in
    // the background. requireActivity() throws if the fragment has been detached by the time the
    // thread runs.
    Thread { requireActivity().runOnUiThread(func) }.start()
}

/**
 * The language is applied in four places: the session store, LocaleUtils, the JVM default Locale
 * and the application's resources (on a copy of this screen's configuration, so the resources kept
 * for the old locale stay in it). Views already inflated keep their old strings until recreated.
 */
fun Fragment.setLanguage(language: Language) {
    // Saved before the resources change, so getCurrentLang already returns the new code when
    // toggleLanguage recreates the activity.
    getKoin().get<SessionStore>().saveLanguage(language.value)
    LocaleUtils.setLocale(Locale(language.value))
    // The display metrics are passed back unchanged; only the locale of the copied configuration
    // differs.
    val displayMetrics = resources.displayMetrics
    val configuration = Configuration(resources.configuration)
    configuration.locale = Locale(language.value)
    Locale.setDefault(Locale(language.value))
    // Strings read through the application context afterwards come in the new language; this
    // fragment's own resources are not passed to updateConfiguration.
    requireContext().applicationContext.resources.updateConfiguration(configuration, displayMetrics)
}

/**
 * Replaces any existing arguments with a new Bundle and returns the same fragment for chaining.
 */
fun <T : Fragment> T.withArguments(block: Bundle.() -> Unit) =
    apply { arguments = Bundle().apply(block) }

// ---------------------------------------------------------
// Fragment Navigation Helpers
// ---------------------------------------------------------
fun Fragment.startFragmentFromContainer(
    container: ViewGroup,
    nextFragment: Fragment,
    addToBackStack: Boolean = true
) {
    // The activity's fragment manager is used, not the child one, and only container.id is passed
    // on, so the container must have an id. commit() runs the change later, not before this
    // returns.
    requireActivity().supportFragmentManager.beginTransaction().apply {
        // Enter, exit, pop-enter and pop-exit animations, in that order.
        setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        // replace removes every fragment currently added to that container before it adds
        // nextFragment.
        replace(container.id, nextFragment).also {
            // The back stack entry is named after the fragment's simple class name. Without it,
            // Back does not return to the replaced fragment.
            if (addToBackStack) it.addToBackStack(nextFragment::class.java.simpleName)
        }
    }.commit()
}

// ---------------------------------------------------------
// Toast & Dialog Helpers
// ---------------------------------------------------------
fun Fragment.toastShort(@StringRes res: Int) =
    Toast.makeText(requireContext(), res, Toast.LENGTH_SHORT).show()

fun Fragment.toastLong(@StringRes res: Int) =
    Toast.makeText(requireContext(), res, Toast.LENGTH_LONG).show()

fun Fragment.toastShort(msg: String) =
    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()

fun Fragment.toastLong(msg: String) =
    Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()

fun Fragment.alertSuccess(message: String, listener: ((View) -> Unit)? = null) {
    // The title and button text are read with getString, so they follow the language active when
    // the alert is shown.
    AppDialog.showCustomAlert(
        requireActivity(),
        getString(R.string.success),
        message,
        getString(R.string.ok),
        listener
    )
}

fun Fragment.alertError(message: String, listener: ((View) -> Unit)? = null) {
    // alertError and alertFail differ only in their title, R.string.error or R.string.failed; both
    // use the fail dialog.
    AppDialog.showFailDialog(
        requireActivity(),
        getString(R.string.error),
        message,
        listener
    )
}

fun Fragment.alertFail(message: String, listener: ((View) -> Unit)? = null) {
    AppDialog.showFailDialog(
        requireActivity(),
        getString(R.string.failed),
        message,
        listener
    )
}

fun Fragment.alertErrorWith(title: String, message: String, listener: ((View) -> Unit)? = null) {
    AppDialog.showFailDialog(requireActivity(), title, message, listener)
}

fun Fragment.alertOK(
    @StringRes title: Int,
    @StringRes message: Int,
    listener: ((DialogInterface?) -> Unit)? = null
) {
    AppDialog.showResMessage(requireActivity(), title, message, listener)
}

fun Fragment.alertOK(
    @StringRes title: Int,
    message: String?,
    listener: ((DialogInterface) -> Unit)? = null
) {
    AppDialog.showResMessageText(requireActivity(), title, message, listener)
}

fun Fragment.alertOK(
    title: String,
    @StringRes subTitle: Int,
    listener: ((DialogInterface?) -> Unit)? = null
) {
    AppDialog.showTitleRes(requireActivity(), title, subTitle, listener)
}

fun Fragment.alertOK(
    title: String,
    message: String?,
    listener: ((DialogInterface?) -> Unit)? = null
) {
    AppDialog.showTitleMessage(requireActivity(), title, message, listener)
}

fun Fragment.alertWithOKAndCancel(
    title: String,
    message: String,
    listener: ((DialogResult?) -> Unit)?
) {
    AppDialog.showConfirmTitleMessage(requireActivity(), title, message, listener)
}

/**
 * A missing key or null value gives "" instead of null. The other getters return false, 0 or 0.0
 * for a missing key. All of them throw if the fragment has no arguments.
 */
fun Fragment.getArgsString(key: String): String = requireArguments().getString(key) ?: ""
fun Fragment.getArgsBoolean(key: String): Boolean = requireArguments().getBoolean(key)
fun Fragment.getArgsInt(key: String): Int = requireArguments().getInt(key)
fun Fragment.getArgsLong(key: String): Long = requireArguments().getLong(key)
fun Fragment.getArgsDouble(key: String): Double = requireArguments().getDouble(key)
/**
 * Uses getSerializable(String), which returns an untyped Serializable that callers must cast.
 */
fun Fragment.getArgsSerializable(key: String): Serializable? = requireArguments().getSerializable(key)

/**
 * Same as alertWithOKAndCancel, but titled from R.string.confirm and taking the message as text.
 */
fun Fragment.alertConfirm(message: String, listener: ((DialogResult?) -> Unit)?) {
    AppDialog.showConfirmResText(requireActivity(), R.string.confirm, message, listener)
}


fun Fragment.toggleLanguage() {
    // Any stored language other than English switches to Language.MY. Recreating the activity
    // rebuilds views so they pick up the new configuration.
    setLanguage(if (getCurrentLang() == Language.EN.value) Language.MY else Language.EN)
    ActivityCompat.recreate(requireActivity())
}

/**
 * A null or blank stored language counts as English. This reads from a new SessionStore, while
 * setLanguage writes through the Koin instance.
 */
fun Fragment.getCurrentLang() = SessionStore(requireContext()).getLanguage().takeIf { !it.isNullOrBlank() } ?: Language.EN.value
