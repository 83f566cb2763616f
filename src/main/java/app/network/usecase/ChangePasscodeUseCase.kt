/*
 * Forwards a ChangePasscodeRequest unchanged to CustomerRepository.changePasscode and returns its
 * ResultWrapper as is, with no mapping, caching or error handling of its own.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.CustomerRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.passcode.ChangePasscodeRequest
import com.garrovo.mspshop.model.ac.passcode.ChangePasscodeResponse

class ChangePasscodeUseCase(
      private val repository: CustomerRepository
  ): BaseUseCase<ChangePasscodeRequest, ChangePasscodeResponse>() {
      override suspend fun execute(params: ChangePasscodeRequest): ResultWrapper<ChangePasscodeResponse> {
          return repository.changePasscode(params)
      }
  }
