/*
 * Sets a passcode through RegisterRepository.setPasscode rather than CustomerRepository, passing
 * the SetPasscodeRequest along and returning its ResultWrapper exactly as received.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.RegisterRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.api.passcode.SetPasscodeRequest
import com.garrovo.mspshop.model.api.passcode.SetPasscodeResponse

class SetPasscodeUseCase(
    private val registerRepository: RegisterRepository
): BaseUseCase<SetPasscodeRequest,SetPasscodeResponse>() {
    override suspend fun execute(request: SetPasscodeRequest): ResultWrapper<SetPasscodeResponse> {
        return registerRepository.setPasscode(request)
    }
}
