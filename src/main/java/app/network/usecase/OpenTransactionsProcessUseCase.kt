/*
 * Starts an open-transaction process by sending a form that pairs a path string with an
 * OpenTransactionsProcessReq to TransactionRepository.openTransactionProcess, returning its result
 * unchanged.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.TransactionRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.transaction.OpenTransactionsProcessReq
import com.garrovo.mspshop.model.ac.transaction.OpenTransactionsProcessRes

class OpenTransactionsProcessUseCase(
    private val transactionRepository: TransactionRepository
) : BaseUseCase<OpenTransactionsProcessUseCase.OpenTransactionsProcessUseCaseForm, OpenTransactionsProcessRes>() {
    /**
     * The whole form goes to the repository, so both path and request reach it together; the
     * fields are var and can be changed after creation.
     */
    data class OpenTransactionsProcessUseCaseForm(var path: String,var request: OpenTransactionsProcessReq)
    override suspend fun execute(
        form: OpenTransactionsProcessUseCaseForm
    ) : ResultWrapper<OpenTransactionsProcessRes> {
        return transactionRepository.openTransactionProcess(form)
    }
}
