/*
 * Saves profile changes by passing the UpdateProfileReq to CustomerRepository.updateProfile and
 * returning its ResultWrapper exactly as received.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.CustomerRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.users.UpdateProfileReq
import com.garrovo.mspshop.model.ac.users.UpdateProfileRes

class UpdateProfileUseCase(
    private val customerRepository: CustomerRepository
): BaseUseCase<UpdateProfileReq,UpdateProfileRes>() {

    override suspend fun execute(req: UpdateProfileReq): ResultWrapper<UpdateProfileRes> {
        return customerRepository.updateProfile(req)
    }
}
