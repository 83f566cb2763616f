/*
 * Loads the merchant category list from CommonRepository. It takes Unit because the call needs no
 * input, and the repository result is returned untouched.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.CommonRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.goodandservice.MerchantCategoryListRes

class MerchantCategoryUseCase(
    private val repository: CommonRepository,
) : BaseUseCase<Unit, MerchantCategoryListRes>() {
    override suspend fun execute(params: Unit): ResultWrapper<MerchantCategoryListRes> {
        return repository.getCategoryList()
    }
}
