/*
 * Replaces the passcode through CustomerRepository.setNewPasscode, passing the SetNewPasscodeReq
 * through and returning the repository's ResultWrapper directly, with no local state involved.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.CustomerRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.passcode.SetNewPasscodeReq
import com.garrovo.mspshop.model.ac.passcode.SetNewPasscodeRes

class SetNewPasscodeUseCase(
    private val customerRepository: CustomerRepository
): BaseUseCase<SetNewPasscodeReq,SetNewPasscodeRes>() {

    override suspend fun execute(req: SetNewPasscodeReq): ResultWrapper<SetNewPasscodeRes> {
        return customerRepository.setNewPasscode(req)
    }
}
