/*
 * Verifies a customer by handing the VerificationCustomerReq to CustomerRepository.verifyCustomer
 * and returning its ResultWrapper unchanged, so callers decide what to do with the outcome.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.CustomerRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.verify.VerificationCustomerReq
import com.garrovo.mspshop.model.ac.verify.VerificationCustomerRes

class VerifyCustomerUseCase(
    private val customerRepository: CustomerRepository
): BaseUseCase<VerificationCustomerReq,VerificationCustomerRes>() {

    override suspend fun execute(req: VerificationCustomerReq): ResultWrapper<VerificationCustomerRes> {
        return customerRepository.verifyCustomer(req)
    }
}
