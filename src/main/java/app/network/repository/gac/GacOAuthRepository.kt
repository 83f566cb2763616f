/*
 * Fetches an OAuth token with a client_credentials grant. When the mapped result carries data, it
 * stores the access token in Sessions and records the refresh time in SessionStore. The
 * Authorization header is built by decrypting a stored ciphertext with AesCipher and putting the
 * Basic scheme in front.
 */
package app.network.repository.gac

import app.network.result.ResponseMapper
import app.network.result.ResultWrapper
import app.util.AesCipher
import app.util.SessionStore
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.model.api.oauth.OAuthResponse
import com.garrovo.mspshop.network.api.ApiClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class GacOAuthRepository(
    private val apiClient: ApiClient,
    private val responseHandler: ResponseMapper,
    private val sessions: Sessions
) : KoinComponent {

    /**
     * Resolved lazily from Koin on first access, unlike the dependencies passed to the
     * constructor.
     */
    private val preferences: SessionStore by inject()

    suspend fun getOAuthToken(): ResultWrapper<OAuthResponse> {
        val auth = "tqGNa0LLuhJg2RKKvIoL7+sQc8Lqi9JLKW2U4xGyzJM="
        val encodedAuthorization = "Basic " + AesCipher().decryptDefault(auth)
        val response = apiClient.getOAuthToken(authorization = encodedAuthorization, grantType = "client_credentials")

        val result = responseHandler.toResult(response)
        val data = result.data
        // On an error result data is null, so neither the stored token nor the refresh time
        // changes.
        if (data != null){
            sessions.setAcToken(data.access_token)
            preferences.lastOAuthRefreshTime = Date().time
        }
        return result
    }


}
