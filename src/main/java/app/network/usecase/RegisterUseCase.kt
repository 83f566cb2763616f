/*
 * Signs up a new user by forwarding the RegisterRequest to RegisterRepository.register and
 * returning its ResultWrapper without inspecting or storing anything.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.RegisterRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.register.RegisterRequest
import com.garrovo.mspshop.model.ac.register.RegisterResponse

class RegisterUseCase(
    private val registerRepository: RegisterRepository
): BaseUseCase<RegisterRequest,RegisterResponse>() {

    override suspend fun execute(request: RegisterRequest): ResultWrapper<RegisterResponse> {
        return registerRepository.register(request)
    }
}
