/*
 * Verifies a passcode by passing the VerifyPasscodeRequest to CustomerRepository.verifyPasscode
 * and returning its ResultWrapper unchanged. No caching or retry is done here.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.CustomerRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.passcode.VerifyPasscodeRequest
import com.garrovo.mspshop.model.ac.passcode.VerifyPasscodeResponse

class VerifyPasscodeUseCase(
      private val repository: CustomerRepository
  ): BaseUseCase<VerifyPasscodeRequest, VerifyPasscodeResponse>() {
      override suspend fun execute(params: VerifyPasscodeRequest): ResultWrapper<VerifyPasscodeResponse> {
          return repository.verifyPasscode(params)
      }
  }
