/*
 * Fetches the details of a single transaction by forwarding the TransactionDetailReq to
 * TransactionRepository.getTransactionDetail and returning that ResultWrapper without further
 * processing.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.TransactionRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailReq
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailRes

class TransactionDetailUseCase(
    private val transactionRepository: TransactionRepository
): BaseUseCase<TransactionDetailReq,TransactionDetailRes>() {

    override suspend fun execute(req: TransactionDetailReq): ResultWrapper<TransactionDetailRes> {
        return transactionRepository.getTransactionDetail(req)
    }
}
