/*
 * Wraps the mobile login call: Network forwards a LoginRequest to ApiAppController.login and hands
 * the reply to ResponseMapper.toResult, which yields a ResultWrapper<LoginResponse>.
 */
package app.network.repository

import app.network.result.ResponseMapper
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.login.LoginRequest
import com.garrovo.mspshop.model.ac.login.LoginResponse
import com.garrovo.mspshop.network.api.ApiAppController

interface LoginRepository {
    suspend fun loginMobile(params: LoginRequest): ResultWrapper<LoginResponse>

    /**
     * Declared open so it can be subclassed, and loginMobile, being an override without final,
     * stays overridable in any subclass.
     */
    open class Network(
        private val apiAppController: ApiAppController,
        private val responseHandler: ResponseMapper) : LoginRepository {
        override suspend fun loginMobile(params: LoginRequest) = responseHandler.toResult(apiAppController.login(params))

    }

}
