/*
 * Declares the transaction operations as suspend functions returning ResultWrapper, with a network
 * implementation behind them. The operations are reading a transaction after a QR scan, opening a
 * transaction process, fetching detail and history, and refunding. Every implemented method
 * follows one path: it forwards its input to a matching ApiAppController call and passes that
 * call's result to ResponseMapper.toResult. Only openTransactionProcess reshapes its input before
 * the call. No state is shared between calls apart from the two injected collaborators, so the
 * methods can be called in any order.
 */
package app.network.repository

import app.network.result.ResponseMapper
import app.network.result.ResultWrapper
import app.network.usecase.OpenTransactionsProcessUseCase.OpenTransactionsProcessUseCaseForm
import com.garrovo.mspshop.model.ac.transaction.OpenTransactionsProcessRes
import com.garrovo.mspshop.model.ac.transaction.RefundTransactionReq
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailAfterQrScanReq
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailAfterQrScanRes
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailReq
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailRes
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryReq
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryRes
import com.garrovo.mspshop.model.ac.transaction.TransactionResponse
import com.garrovo.mspshop.network.api.ApiAppController

interface TransactionRepository {
    suspend fun getTransactionDetailAfterQrScan(request: TransactionDetailAfterQrScanReq)
    : ResultWrapper<TransactionDetailAfterQrScanRes>
    suspend fun openTransactionProcess(form: OpenTransactionsProcessUseCaseForm)
    : ResultWrapper<OpenTransactionsProcessRes>
    suspend fun getTransactionDetail(request: TransactionDetailReq)
    : ResultWrapper<TransactionDetailRes>
    suspend fun getTransactionHistory(request: TransactionHistoryReq)
    : ResultWrapper<TransactionHistoryRes>
    suspend fun refundTransaction(request: RefundTransactionReq)
    : ResultWrapper<TransactionResponse>

    /**
     * Both collaborators are supplied by the caller, so the mapping rules used by toResult are
     * whatever the injected ResponseMapper applies.
     */
    class Network(
        private val apiAppController: ApiAppController,
        private val responseHandler: ResponseMapper) : TransactionRepository {

        // Delegates to the controller method getTransactionDetailAfterScan, whose name differs
        // from this repository method's name.
        override suspend fun getTransactionDetailAfterQrScan(request: TransactionDetailAfterQrScanReq)
                : ResultWrapper<TransactionDetailAfterQrScanRes> {
            return responseHandler.toResult(
                apiAppController.getTransactionDetailAfterScan(request)
            )
        }

        // The use-case form carries both a path value and a request body. They are unpacked here
        // and passed as two separate arguments, so the controller gets the path apart from the
        // request payload.
        override suspend fun openTransactionProcess(form: OpenTransactionsProcessUseCaseForm)
                : ResultWrapper<OpenTransactionsProcessRes> {
            val path = form.path
            val req = form.request
            return responseHandler.toResult(
                apiAppController.openTransactionProcess(path, req)
            )
        }

        override suspend fun getTransactionDetail(request: TransactionDetailReq)
                : ResultWrapper<TransactionDetailRes> {
            return responseHandler.toResult(
                apiAppController.getTransactionDetail(request)
            )
        }

        // Forwards the history request as is, so any paging or filter fields it carries go to the
        // controller unchanged.
        override suspend fun getTransactionHistory(request: TransactionHistoryReq)
                : ResultWrapper<TransactionHistoryRes> {
            return responseHandler.toResult(
                apiAppController.getTransactionHistory(request)
            )
        }

        // The refund result is typed as the shared TransactionResponse rather than a
        // refund-specific response type.
        override suspend fun refundTransaction(request: RefundTransactionReq)
                : ResultWrapper<TransactionResponse> {
            return responseHandler.toResult(
                apiAppController.refundTransaction(request)
            )
        }
    }

}
