/*
 * Verifies an OTP by forwarding the VerifyOTPRequest to CommonRepository.verifyOTP. The
 * repository's ResultWrapper is returned unchanged, with no local error handling.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.CommonRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.verify.VerifyOTPRequest
import com.garrovo.mspshop.model.ac.verify.VerifyOTPResponse

class VerifyOtpUseCase(
    private val repository: CommonRepository,
) : BaseUseCase<VerifyOTPRequest, VerifyOTPResponse>() {
    override suspend fun execute(params: VerifyOTPRequest): ResultWrapper<VerifyOTPResponse> {
        return repository.verifyOTP(params)
    }
}
