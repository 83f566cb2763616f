/*
 * Requests a one-time password by handing the GenerateOTPReq straight to
 * CommonRepository.requestOTP and returning its ResultWrapper unchanged, with no checks or session
 * changes added here.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.CommonRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.otp.GenerateOTPReq
import com.garrovo.mspshop.model.ac.otp.GenerateOTPRes

class GenerateOtpUseCase(
    private val commonRepository: CommonRepository
): BaseUseCase<GenerateOTPReq,GenerateOTPRes>() {

    override suspend fun execute(req: GenerateOTPReq): ResultWrapper<GenerateOTPRes> {
        return commonRepository.requestOTP(req)
    }
}
