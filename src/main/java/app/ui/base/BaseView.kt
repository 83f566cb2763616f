/*
 * Contract that screens implement to bind an AppViewModel. bindViewModel routes the view model's
 * loading events to loadingDialog and its error events through observeFailure. Failures with one
 * of three token or authorization causes go to navigateToPasscode. All other failures go through
 * handleFailure to showFailure, whose retry button calls onRetry. Implementers must assign
 * loadingDialog, or loading calls do nothing.
 */
package app.ui.base

import android.app.Activity
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.dialog.AppDialog
import app.dialog.LoadingDialog
import app.network.error.ErrorDetail
import app.network.result.EventObserver
import app.util.NetworkUtils
import com.garrovo.mspshop.R
import com.garrovo.mspshop.network.exception.AccessTokenExpiredException
import com.garrovo.mspshop.network.exception.InvalidAccessTokenException
import com.garrovo.mspshop.network.exception.UnAuthorizedException

interface BaseView {

    fun baseContext(): Activity

    val lifecycleOwner: LifecycleOwner

    /**
     * Nullable, so showLoading, hideLoading and the loading observer are no-ops until an
     * implementer assigns it.
     */
    var loadingDialog: LoadingDialog?

    fun onRetry(failure: ErrorDetail?) {}

    fun navigateToPasscode()

    fun loadImage(url: String, imageView: ImageView) {
        NetworkUtils.loadImage(baseContext(), url, imageView)
    }

    /**
     * Each call adds new observers, so calling it twice for the same view model shows each failure
     * dialog twice.
     */
    fun bindViewModel(vm: AppViewModel) {
        observeFailure(vm)
        observeLoading(vm)
    }

    fun handleFailure(failure: ErrorDetail) {
        showFailure(failure)
    }

    /**
     * From API 24 it uses FROM_HTML_MODE_LEGACY; older versions fall back to the one-argument
     * overload.
     */
    fun formatHtml(textSpan: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            textSpan, Html.FROM_HTML_MODE_LEGACY
        ) else Html.fromHtml(textSpan)

    fun showLoading() {
        loadingDialog?.setLoadingVisible(true)
    }

    fun hideLoading() {
        loadingDialog?.setLoadingVisible(false)
    }

    var isActive: Boolean

    /**
     * Looks up a string resource by its name; for an unknown name getIdentifier returns 0 and
     * getString then throws Resources.NotFoundException.
     */
    private fun getStringByName(name: String): String {
        val resources = baseContext().resources
        return resources.getString(resources.getIdentifier(name, "string", baseContext().packageName))
    }

    fun observeLoading(vm: AppViewModel) {
        vm.loadingLiveData.observe(lifecycleOwner, EventObserver { isLoading ->
            loadingDialog?.setLoadingVisible(isLoading)
        })
    }

    fun observeFailure(vm: AppViewModel) {
        vm.errorLiveData.observe(lifecycleOwner, EventObserver { failure ->
            hideLoading()
            // Invalid token, expired token and unauthorized causes open the passcode screen
            // instead of a dialog; every other cause, including a null one, goes to handleFailure.
            when (failure.cause) {
                is InvalidAccessTokenException, is AccessTokenExpiredException, is UnAuthorizedException -> {
                    navigateToPasscode()
                }
                else -> handleFailure(failure)
            }
        })
    }

    /**
     * Override this method when you want to change the default behaviour
     * of handle failure
     */
    fun showFailure(failure: ErrorDetail) {
        // The server's error code is no string resource, so the title is always R.string.failed.
        var title: String = baseContext().getString(R.string.failed)
        // The raw message, or an empty string, so the dialog always gets text.
        var message: String = failure.message ?: ""
        // The retry button passes the same failure back to onRetry, which does nothing by default.
        AppDialog.showPositiveDialog(baseContext(), title, message, baseContext().getString(R.string.retry)) {
            onRetry(failure)
        }
    }
}
