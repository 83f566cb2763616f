/*
 * Uploads a new profile image by passing the UpdateProfileImageReq to
 * CustomerRepository.updateProfileImage and returning the UpdateProfileImageRes wrapper directly,
 * without touching any session data.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.CustomerRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.users.UpdateProfileImageReq
import com.garrovo.mspshop.model.ac.users.UpdateProfileImageRes

class UpdateProfileImageUseCase(
    private val customerRepository: CustomerRepository
): BaseUseCase<UpdateProfileImageReq,UpdateProfileImageRes>() {
    override suspend fun execute(req: UpdateProfileImageReq): ResultWrapper<UpdateProfileImageRes> {
        return customerRepository.updateProfileImage(req)
    }
}
