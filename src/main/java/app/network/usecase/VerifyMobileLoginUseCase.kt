/*
 * Verifies a mobile login by handing the VerifyMobileLoginReq to
 * CommonRepository.verifyMobileLogin and returning its ResultWrapper as is. No mapping or session
 * update happens here.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.CommonRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.verify.VerifyMobileLoginReq
import com.garrovo.mspshop.model.ac.verify.VerifyMobileLoginRes

class VerifyMobileLoginUseCase(
    private val repository: CommonRepository,
) : BaseUseCase<VerifyMobileLoginReq, VerifyMobileLoginRes>() {
    override suspend fun execute(params: VerifyMobileLoginReq): ResultWrapper<VerifyMobileLoginRes> {
        return repository.verifyMobileLogin(params)
    }
}
