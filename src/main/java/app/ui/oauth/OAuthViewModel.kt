package app.ui.oauth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.usecase.OAuthUseCase
import app.ui.base.AppViewModel
import com.garrovo.mspshop.model.api.oauth.OAuthRequest
import com.garrovo.mspshop.model.api.oauth.OAuthResponse
import com.garrovo.mspshop.model.api.token.TokenResponse

/**
 * ViewModel responsible for handling OAuth flow and the cached access token.
 *
 * Responsibilities:
 * - Request OAuth token
 * - Publish the cached access token
 * - Expose token data via LiveData
 */
class OAuthViewModel(
    private val oAuthUseCase: OAuthUseCase
) : AppViewModel() {

    // =====================================================
    // LiveData
    // =====================================================

    private val _tokenData = MutableLiveData<TokenResponse?>()
    val tokenData: LiveData<TokenResponse?> get() = _tokenData

    private val _oauthData = MutableLiveData<OAuthResponse?>()
    val oauthData: LiveData<OAuthResponse?> get() = _oauthData

    // =====================================================
    // Public API
    // =====================================================

    /**
     * Publishes the cached access token, if one is stored.
     */
    fun refreshToken() {
        // Reads only the session cache and never starts a network request.
        loadCachedToken()
    }

    /**
     * Publishes the cached access token as an OAuth response,
     * or requests a new one when none is stored.
     */
    fun requestOAuth() {
        // A non-blank cached token short-circuits the request; only a blank one reaches the use
        // case.
        val existingToken = sessions.acToken

        if (existingToken.isNotBlank()) {
            // Published on the same LiveData as a network success, so observers cannot tell a
            // cached token from a fresh one.
            _oauthData.value = OAuthResponse(existingToken)
            return
        }

        val request = OAuthRequest()

        // oauthSuccess and handleFailure set LiveData through value, which LiveData only allows on
        // the main thread, so the callback has to arrive there.
        oAuthUseCase.invoke(request) { result ->
            result.fold(
                ::handleError,
                ::oauthSuccess
            )
        }
    }

    // =====================================================
    // Success Handlers
    // =====================================================

    private fun oauthSuccess(response: OAuthResponse) {
        _oauthData.value = response
    }

    private fun postTokenResponse(response: TokenResponse?) {
        _tokenData.value = response
    }

    // =====================================================
    // Internal Logic
    // =====================================================

    private fun loadCachedToken() {
        setLoading(true)

        val token = sessions.acToken

        // A blank token publishes nothing, and tokenData keeps whatever it last held.
        if (token.isNotBlank()) {
            _tokenData.value = TokenResponse(token)
        }
        setLoading(false)
    }
}
