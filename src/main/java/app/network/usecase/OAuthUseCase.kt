/*
 * Obtains an OAuth token from GacOAuthRepository and returns its ResultWrapper directly; the
 * repository call takes no arguments, so nothing from the OAuthRequest is passed along.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.gac.GacOAuthRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.api.oauth.OAuthRequest
import com.garrovo.mspshop.model.api.oauth.OAuthResponse

class OAuthUseCase(
    private val gacOAuthRepository: GacOAuthRepository
) : BaseUseCase<OAuthRequest, OAuthResponse>(){

    override suspend fun execute(request: OAuthRequest): ResultWrapper<OAuthResponse> {
        return gacOAuthRepository.getOAuthToken()
    }

}
