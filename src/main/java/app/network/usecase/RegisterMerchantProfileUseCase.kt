/*
 * Registers a merchant profile by forwarding the RegisterMerchantProfileReq to
 * CustomerRepository.registerMerchantProfile; the ResultWrapper comes back untouched, so callers
 * handle success and failure from it.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.CustomerRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.merchant.RegisterMerchantProfileReq
import com.garrovo.mspshop.model.ac.merchant.RegisterMerchantProfileRes

class RegisterMerchantProfileUseCase(
    private val customerRepository: CustomerRepository
): BaseUseCase<RegisterMerchantProfileReq,RegisterMerchantProfileRes>() {

    override suspend fun execute(req: RegisterMerchantProfileReq): ResultWrapper<RegisterMerchantProfileRes> {
        return customerRepository.registerMerchantProfile(req)
    }
}
