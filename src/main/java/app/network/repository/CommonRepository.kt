/*
 * Declares suspend calls for requesting and verifying an OTP, verifying a mobile login, and
 * fetching the terms and conditions and the merchant categories. Each call returns a
 * ResultWrapper. The nested Network implementation sends each call to ApiAppController and passes
 * the raw reply to ResponseMapper.toResult. Every method follows the same two steps: the network
 * call finishes first, then its reply is mapped. It holds no state beyond its two injected
 * collaborators.
 */
package app.network.repository

import app.network.result.ResponseMapper
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.goodandservice.MerchantCategoryListRes
import com.garrovo.mspshop.model.ac.otp.GenerateOTPReq
import com.garrovo.mspshop.model.ac.otp.GenerateOTPRes
import com.garrovo.mspshop.model.ac.terms.TermsAndConditionRes
import com.garrovo.mspshop.model.ac.verify.VerifyMobileLoginReq
import com.garrovo.mspshop.model.ac.verify.VerifyMobileLoginRes
import com.garrovo.mspshop.model.ac.verify.VerifyOTPRequest
import com.garrovo.mspshop.model.ac.verify.VerifyOTPResponse
import com.garrovo.mspshop.network.api.ApiAppController

interface CommonRepository {
    suspend fun verifyOTP(params: VerifyOTPRequest): ResultWrapper<VerifyOTPResponse>
    suspend fun requestOTP(params: GenerateOTPReq): ResultWrapper<GenerateOTPRes>
    suspend fun verifyMobileLogin(params: VerifyMobileLoginReq): ResultWrapper<VerifyMobileLoginRes>
    suspend fun getTermsAndCondition(): ResultWrapper<TermsAndConditionRes>
    suspend fun getCategoryList(): ResultWrapper<MerchantCategoryListRes>


    /**
     * Each override uses an expression body, so its return type is inferred from toResult and must
     * match the ResultWrapper type the interface declares.
     */
    class Network(
        private val apiAppController: ApiAppController,
        private val responseHandler: ResponseMapper) : CommonRepository {
        override suspend fun verifyOTP(params: VerifyOTPRequest) =
            responseHandler.toResult(apiAppController.verifyOTP(params))

        override suspend fun requestOTP(params: GenerateOTPReq) =
            responseHandler.toResult(apiAppController.requestOTP(params))

        override suspend fun verifyMobileLogin(params: VerifyMobileLoginReq) =
            responseHandler.toResult(apiAppController.verifyMobileLogin(params))

        override suspend fun getTermsAndCondition() =
            responseHandler.toResult(apiAppController.getTermsAndCondition())

        // The names differ across the two layers: getCategoryList calls the controller's
        // getMerchantCategoryList.
        override suspend fun getCategoryList() =
            responseHandler.toResult(apiAppController.getMerchantCategoryList())


    }


}
