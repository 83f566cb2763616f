/*
 * Looks up transaction details after a QR scan by passing the TransactionDetailAfterQrScanReq to
 * TransactionRepository.getTransactionDetailAfterQrScan and returning the resulting wrapper
 * unchanged, so any error handling happens in the caller.
 */
package app.network.usecase

import app.state.mapping.BaseUseCase
import app.network.repository.TransactionRepository
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailAfterQrScanReq
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailAfterQrScanRes

class TransactionDetailAfterQrScanUseCase(
    private val transactionRepository: TransactionRepository
): BaseUseCase<TransactionDetailAfterQrScanReq,TransactionDetailAfterQrScanRes>() {

    override suspend fun execute(req: TransactionDetailAfterQrScanReq): ResultWrapper<TransactionDetailAfterQrScanRes> {
        return transactionRepository.getTransactionDetailAfterQrScan(req)
    }
}
