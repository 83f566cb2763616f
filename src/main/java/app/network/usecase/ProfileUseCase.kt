/*
 * Fetches the customer profile from CustomerRepository.getProfile. The Unit parameter reflects
 * that the call needs no input, and the result passes through unchanged.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.CustomerRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.users.GetProfileRes

class ProfileUseCase(
      private val repository: CustomerRepository
  ): BaseUseCase<Unit, GetProfileRes>() {
      override suspend fun execute(params: Unit): ResultWrapper<GetProfileRes> {
          return repository.getProfile()
      }
  }
