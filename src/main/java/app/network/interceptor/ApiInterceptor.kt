package app.network.interceptor

import android.content.Context
import app.util.NetworkUtils
import app.util.SessionStore
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.network.exception.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Connectivity is checked before every request, and a NoConnectivityException is thrown before
 * anything is sent.
 */
class ApiInterceptor(private val context: Context, private val sessions: Sessions) : Interceptor {

    private val isConnected: Boolean
        get() {
            return NetworkUtils.isNetworkAvailable(context)
        }
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected) {
            throw NoConnectivityException()
        }

        val original = chain.request()
        val authorization = original.headers.get("Authorization")

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()
        // A stored language of "my" sends my-MM. Any other value, null included, sends en-US.
        requestBuilder.addHeader("Accept-Language", if(SessionStore(context).getLanguage() == "my")"my-MM" else "en-US")
        // Only requests that already carry Authorization get the session token. header() replaces
        // the old value instead of adding a second one; the OAuth call keeps its own Basic header.
        if (authorization != null && !authorization.startsWith("Basic ")) {
            requestBuilder.header("Authorization", sessions.getToken())
        }
        return chain.proceed(requestBuilder.build())
    }

}
