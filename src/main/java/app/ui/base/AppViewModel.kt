/*
 * Base view model that resolves a Context and Sessions from Koin and exposes errors and loading
 * state as LiveData of Event. handleError turns a Throwable into an ErrorDetail according to its
 * exception type. setLoading publishes a flag, and getHtmlText looks up a string resource by name
 * and parses it as HTML.
 */
package app.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.error.ErrorDetail
import app.network.result.Event
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.network.exception.LoadingException
import com.garrovo.mspshop.network.exception.ServiceException
import com.garrovo.mspshop.network.exception.ServiceIOException
import org.koin.core.component.KoinComponent
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

open class AppViewModel : ViewModel(), KoinComponent {

    private val scope = getKoin()

    /**
     * Resolved lazily on first use, not when the view model is built.
     */
    val sessions: Sessions by lazy { scope.get<Sessions>(Sessions::class, null, null) }

    val errorLiveData = MutableLiveData<Event<ErrorDetail>>()
    val loadingLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Reads Settings.Secure.ANDROID_ID through a Context fetched from Koin.
     */
    @SuppressLint("HardwareIds")
    fun getHardwareId(): String {
            val scope = getKoin()
            val context: Context = scope.get(Context::class, null, null)
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

    private fun getStringByName(stringRes: String): String {
        val scope = getKoin()
        val context: Context = scope.get(Context::class, null, null)
        val res = context.resources
        // getIdentifier returns 0 for an unknown name, and getString then throws
        // Resources.NotFoundException.
        val resId = res.getIdentifier(stringRes,"string",context.packageName)
        return res.getString(resId)
    }

    fun handleError(throwable: Throwable) {
        val scope = getKoin()
        val context: Context = scope.get(Context::class, null, null)
        // Checks run in order and the first matching branch wins. Every branch sets the value
        // directly, which LiveData allows only on the main thread.
        when {
            throwable is LoadingException -> {
                // loading errors are not reported
            }
            throwable is ServiceException -> {
                errorLiveData.value = Event(ErrorDetail(throwable))
            }
            throwable is ServiceIOException -> {
                errorLiveData.value = Event(ErrorDetail(throwable))
            }
            // Timeouts, TLS handshake failures and unresolved hosts all map to the same
            // no-connection message.
            throwable is SocketTimeoutException || throwable is SSLHandshakeException || throwable is UnknownHostException -> {
                errorLiveData.value = Event(
                    ErrorDetail(
                        context.getString(R.string.common_error_internet_not_connect),
                        throwable
                    )
                )
            }
            else -> {
                // localizedMessage can be null, so the detail may carry no text.
                errorLiveData.value = Event(
                    ErrorDetail(
                        throwable.localizedMessage,
                        throwable
                    )
                )
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        loadingLiveData.value = Event(isLoading)
    }
    @Suppress("DEPRECATION")
    fun getHtmlText(stringRes: String): Spanned {
        // API 24 and above take a mode flag; older versions use the deprecated one-argument call,
        // which is why the function carries the Suppress annotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(getStringByName(stringRes), Html.FROM_HTML_MODE_LEGACY)
        } else {
            return Html.fromHtml(getStringByName(stringRes))
        }

    }
}
