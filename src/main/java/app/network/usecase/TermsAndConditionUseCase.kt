/*
 * Loads the terms and conditions from CommonRepository; the input is Unit and is not used, since
 * getTermsAndCondition takes no arguments.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.CommonRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.terms.TermsAndConditionRes

class TermsAndConditionUseCase(
    private val commonRepository: CommonRepository
): BaseUseCase<Unit,TermsAndConditionRes>() {

    override suspend fun execute(request: Unit): ResultWrapper<TermsAndConditionRes> {
        return commonRepository.getTermsAndCondition()
    }
}
