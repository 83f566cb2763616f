/*
 * Retrieves transaction history by forwarding the TransactionHistoryReq to
 * TransactionRepository.getTransactionHistory, with no filtering or paging done here; the wrapper
 * is returned as received.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.TransactionRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryReq
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryRes

class TransactionHistoryUseCase(
    private val transactionRepository: TransactionRepository
): BaseUseCase<TransactionHistoryReq,TransactionHistoryRes>() {

    override suspend fun execute(req: TransactionHistoryReq): ResultWrapper<TransactionHistoryRes> {
        return transactionRepository.getTransactionHistory(req)
    }
}
