/*
 * Logs in by mobile number and, only when the result carries data, stores the token, merchant
 * category, full response and the request's mobile number in Sessions; the result is returned
 * unchanged.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.LoginRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.login.LoginRequest
import com.garrovo.mspshop.model.ac.login.LoginResponse
import com.garrovo.mspshop.model.api.Sessions
import org.koin.core.component.get

class LoginUseCase(
    private val loginRepository: LoginRepository
): BaseUseCase<LoginRequest, LoginResponse>() {

    override suspend fun execute(request: LoginRequest): ResultWrapper<LoginResponse> {
        val response = loginRepository.loginMobile(request)
        val sessions: Sessions = get()
        // Keep the logged-in user's details in the session
        response.data?.let { response ->
            sessions.acToken = response.token ?: ""
            sessions.currentMobile = request.mobileNo
            sessions.loginRes = response
            sessions.merchantCategoryID = response.merchantInfo.merchantCategoryID ?: 0
        }
        return response
    }
}
