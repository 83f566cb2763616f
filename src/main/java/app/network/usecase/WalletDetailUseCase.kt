/*
 * Fetches wallet details and, when the result carries data, stores them in Sessions before
 * returning that same result to the caller.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.CustomerRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.wallet.WalletDetailRequest
import com.garrovo.mspshop.model.ac.wallet.WalletDetailResponse
import com.garrovo.mspshop.model.api.Sessions

class WalletDetailUseCase(
      private val repository: CustomerRepository
  ): BaseUseCase<WalletDetailRequest, WalletDetailResponse>() {
      override suspend fun execute(params: WalletDetailRequest): ResultWrapper<WalletDetailResponse> {
          val result = repository.getWalletDetail(params)

          //auto save to session
          val session = getKoin().get<Sessions>()
          result.data?.let {
              session.setWalletDetail(it)
          }
          return result
      }
  }
