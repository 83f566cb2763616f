/*
 * Declares the registration contract and a network-backed implementation of it, covering account
 * registration and passcode setup as suspend calls. Each call sends its request through
 * ApiAppController and hands the controller's raw result to ResponseMapper.toResult, so callers
 * receive a ResultWrapper rather than the controller's own return value.
 */
package app.network.repository

import app.network.result.ResponseMapper
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.register.RegisterRequest
import com.garrovo.mspshop.model.ac.register.RegisterResponse
import com.garrovo.mspshop.model.api.passcode.SetPasscodeRequest
import com.garrovo.mspshop.model.api.passcode.SetPasscodeResponse
import com.garrovo.mspshop.network.api.ApiAppController

interface RegisterRepository {
    suspend fun register(request: RegisterRequest): ResultWrapper<RegisterResponse>
    suspend fun setPasscode(request: SetPasscodeRequest): ResultWrapper<SetPasscodeResponse>

    /**
     * Holds no state beyond the two injected collaborators, so every call is independent of
     * earlier ones.
     */
    class Network(private val apiAppController: ApiAppController,
                  private val responseHandler: ResponseMapper) : RegisterRepository {
        // Passes the request unchanged to the controller; any mapping of failures into the wrapper
        // happens inside toResult.
        override suspend fun register(request: RegisterRequest): ResultWrapper<RegisterResponse> {
            return responseHandler.toResult(
                apiAppController.register(
                    request
                )
            )
        }
        // Follows the same delegate-then-map path as register, using the controller's setPasscode
        // endpoint.
        override suspend fun setPasscode(request: SetPasscodeRequest): ResultWrapper<SetPasscodeResponse> {
            return responseHandler.toResult(
                apiAppController.setPasscode(
                    request
                )
            )
        }
    }
}
