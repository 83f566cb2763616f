/*
 * Submits a refund by passing the RefundTransactionReq to TransactionRepository.refundTransaction
 * and returning the TransactionResponse wrapper it produces, without any checks or extra handling
 * here.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.TransactionRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.transaction.RefundTransactionReq
import com.garrovo.mspshop.model.ac.transaction.TransactionResponse

class RefundTransactionUseCase(
    private val transactionRepository: TransactionRepository
): BaseUseCase<RefundTransactionReq,TransactionResponse>() {

    override suspend fun execute(req: RefundTransactionReq): ResultWrapper<TransactionResponse> {
        return transactionRepository.refundTransaction(req)
    }
}
