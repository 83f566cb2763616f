/*
 * Declares the merchant back-end calls as Retrofit suspend functions. Each returns the raw
 * Response, so callers read the HTTP status and body themselves; a non-2xx status does not raise
 * an error here. Every path is relative to the client's base URL. The OTP, mobile-login, terms,
 * category, login, passcode set and reset, customer-verification and register calls go out without
 * the AUTH header, and all others carry it through @Headers. Bodies are the imported request and
 * response models, converted by whatever converter the Retrofit instance is built with.
 */
package com.garrovo.mspshop.network.api

import com.garrovo.mspshop.model.ac.goodandservice.MerchantCategoryListRes
import com.garrovo.mspshop.model.ac.login.LoginRequest
import com.garrovo.mspshop.model.ac.login.LoginResponse
import com.garrovo.mspshop.model.ac.merchant.RegisterMerchantProfileReq
import com.garrovo.mspshop.model.ac.merchant.RegisterMerchantProfileRes
import com.garrovo.mspshop.model.ac.messages.MessageDeleteResponse
import com.garrovo.mspshop.model.ac.messages.MessageDetailResponse
import com.garrovo.mspshop.model.ac.messages.MessageListResponse
import com.garrovo.mspshop.model.ac.messages.MessageMarkAsReadResponse
import com.garrovo.mspshop.model.ac.messages.MessageMultipleIdsRequest
import com.garrovo.mspshop.model.ac.messages.UnreadCountResponse
import com.garrovo.mspshop.model.ac.otp.GenerateOTPReq
import com.garrovo.mspshop.model.ac.otp.GenerateOTPRes
import com.garrovo.mspshop.model.ac.passcode.ChangePasscodeRequest
import com.garrovo.mspshop.model.ac.passcode.ChangePasscodeResponse
import com.garrovo.mspshop.model.ac.passcode.SetNewPasscodeReq
import com.garrovo.mspshop.model.ac.passcode.SetNewPasscodeRes
import com.garrovo.mspshop.model.ac.passcode.VerifyPasscodeRequest
import com.garrovo.mspshop.model.ac.passcode.VerifyPasscodeResponse
import com.garrovo.mspshop.model.ac.register.RegisterRequest
import com.garrovo.mspshop.model.ac.register.RegisterResponse
import com.garrovo.mspshop.model.ac.terms.TermsAndConditionRes
import com.garrovo.mspshop.model.ac.transaction.OpenTransactionsProcessReq
import com.garrovo.mspshop.model.ac.transaction.OpenTransactionsProcessRes
import com.garrovo.mspshop.model.ac.transaction.RefundTransactionReq
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailAfterQrScanReq
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailAfterQrScanRes
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailReq
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailRes
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryReq
import com.garrovo.mspshop.model.ac.transaction.TransactionHistoryRes
import com.garrovo.mspshop.model.ac.transaction.TransactionResponse
import com.garrovo.mspshop.model.ac.users.GetProfileRes
import com.garrovo.mspshop.model.ac.users.UpdateProfileImageReq
import com.garrovo.mspshop.model.ac.users.UpdateProfileImageRes
import com.garrovo.mspshop.model.ac.users.UpdateProfileReq
import com.garrovo.mspshop.model.ac.users.UpdateProfileRes
import com.garrovo.mspshop.model.ac.verify.VerificationCustomerReq
import com.garrovo.mspshop.model.ac.verify.VerificationCustomerRes
import com.garrovo.mspshop.model.ac.verify.VerifyMobileLoginReq
import com.garrovo.mspshop.model.ac.verify.VerifyMobileLoginRes
import com.garrovo.mspshop.model.ac.verify.VerifyOTPRequest
import com.garrovo.mspshop.model.ac.verify.VerifyOTPResponse
import com.garrovo.mspshop.model.ac.wallet.WalletDetailRequest
import com.garrovo.mspshop.model.ac.wallet.WalletDetailResponse
import com.garrovo.mspshop.model.api.passcode.SetPasscodeRequest
import com.garrovo.mspshop.model.api.passcode.SetPasscodeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The merchant back end. Paths are relative so that the base URL's path stays. Calls marked with
 * the Authorization placeholder get the session token from ApiInterceptor.
 */
interface ApiAppController {

    @POST("otp/generate")
    suspend fun requestOTP(@Body request: GenerateOTPReq): Response<GenerateOTPRes>

    @POST("otp/verify")
    suspend fun verifyOTP(@Body request: VerifyOTPRequest): Response<VerifyOTPResponse>

    @POST("login/verify-mobile")
    suspend fun verifyMobileLogin(@Body request: VerifyMobileLoginReq): Response<VerifyMobileLoginRes>

    /**
     * A GET with no parameters or header; the terms come back entirely in the response body.
     */
    @GET("terms")
    suspend fun getTermsAndCondition(): Response<TermsAndConditionRes>

    @GET("merchant/categories")
    suspend fun getMerchantCategoryList(): Response<MerchantCategoryListRes>

    @POST("login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    /**
     * POST rather than GET because the wallet to look up travels in the request body.
     */
    @Headers(AUTH)
    @POST("wallet/detail")
    suspend fun getWalletDetail(@Body request: WalletDetailRequest): Response<WalletDetailResponse>

    /**
     * Needs the AUTH header, while the passcode reset and set calls below go without it.
     */
    @Headers(AUTH)
    @POST("passcode/verify")
    suspend fun verifyPasscode(@Body request: VerifyPasscodeRequest): Response<VerifyPasscodeResponse>

    @POST("passcode/reset")
    suspend fun setNewPasscode(@Body request: SetNewPasscodeReq): Response<SetNewPasscodeRes>

    @Headers(AUTH)
    @POST("passcode/change")
    suspend fun changePasscode(@Body request: ChangePasscodeRequest): Response<ChangePasscodeResponse>

    /**
     * The request names no merchant; only its headers set it apart from any other caller's.
     */
    @Headers(AUTH)
    @GET("merchant/profile")
    suspend fun getProfile(): Response<GetProfileRes>

    @Headers(AUTH)
    @POST("merchant/profile/update")
    suspend fun updateProfile(@Body request: UpdateProfileReq): Response<UpdateProfileRes>

    /**
     * The image travels inside a JSON body, UpdateProfileImageReq, not as a multipart upload.
     */
    @Headers(AUTH)
    @POST("merchant/profile/image")
    suspend fun updateProfileImage(@Body request: UpdateProfileImageReq): Response<UpdateProfileImageRes>

    @POST("customer/verify")
    suspend fun verifyCustomer(@Body request: VerificationCustomerReq): Response<VerificationCustomerRes>

    /**
     * Profile registration needs the AUTH header, unlike the account register call below.
     */
    @Headers(AUTH)
    @POST("merchant/profile/register")
    suspend fun registerMerchantProfile(@Body request: RegisterMerchantProfileReq): Response<RegisterMerchantProfileRes>

    @POST("register")
    suspend fun register(@Body request: RegisterRequest): Response<RegisterResponse>

    /**
     * passcode/set, with no AUTH header; passcode/reset and passcode/change are the other two
     * passcode writes.
     */
    @POST("passcode/set")
    suspend fun setPasscode(@Body request: SetPasscodeRequest): Response<SetPasscodeResponse>

    /**
     * The scanned data goes in the body here, while openTransactionProcess below puts the QR text
     * in the path.
     */
    @Headers(AUTH)
    @POST("transaction/detail/scan")
    suspend fun getTransactionDetailAfterScan(@Body request: TransactionDetailAfterQrScanReq): Response<TransactionDetailAfterQrScanRes>

    /**
     * The scanned QR text is the rest of the path; it stays under the base URL.
     */
    @Headers(AUTH)
    @POST("qr/{path}")
    suspend fun openTransactionProcess(
        @Path("path", encoded = true) path: String,
        @Body request: OpenTransactionsProcessReq
    ): Response<OpenTransactionsProcessRes>

    @Headers(AUTH)
    @POST("transaction/detail")
    suspend fun getTransactionDetail(@Body request: TransactionDetailReq): Response<TransactionDetailRes>

    /**
     * Any paging or filter values go in TransactionHistoryReq, not in the query string as they do
     * for getMessageList.
     */
    @Headers(AUTH)
    @POST("transaction/history")
    suspend fun getTransactionHistory(@Body request: TransactionHistoryReq): Response<TransactionHistoryRes>

    /**
     * The refund result comes back as the shared TransactionResponse rather than a refund-specific
     * type.
     */
    @Headers(AUTH)
    @POST("transaction/refund")
    suspend fun refundTransaction(@Body request: RefundTransactionReq): Response<TransactionResponse>

    /**
     * Returns the same MessageDetailResponse as getMessageDetail, but through a separate
     * notification path keyed by the same kind of id.
     */
    @Headers(AUTH)
    @GET("messages/notification/{id}")
    suspend fun getMessageDetailFromPushNoti(@Path("id") id: String): Response<MessageDetailResponse>

    @Headers(AUTH)
    @GET("messages/unread-count")
    suspend fun getNotificationUnread(): Response<UnreadCountResponse>

    /**
     * Paged with query parameters: pageNo 2 and pageSize 20 request
     * messages/list?pageNo=2&pageSize=20.
     */
    @Headers(AUTH)
    @GET("messages/list")
    suspend fun getMessageList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Response<MessageListResponse>

    /**
     * Same path as getMessageDetail below; only the HTTP method, DELETE instead of GET, tells the
     * two calls apart.
     */
    @Headers(AUTH)
    @DELETE("messages/detail/{id}")
    suspend fun deleteMessageFromList(@Path("id") id: String): Response<MessageDeleteResponse>

    /**
     * Deletes several messages in one POST with their ids in the body, and returns the same type
     * as the single delete.
     */
    @Headers(AUTH)
    @POST("messages/delete")
    suspend fun deleteMultipleMessage(@Body request: MessageMultipleIdsRequest): Response<MessageDeleteResponse>

    @Headers(AUTH)
    @GET("messages/detail/{id}")
    suspend fun getMessageDetail(@Path("id") id: String): Response<MessageDetailResponse>

    /**
     * Shares its body and response types with markAsUnreadMultipleMessage; only messages/read
     * versus messages/unread differs.
     */
    @Headers(AUTH)
    @POST("messages/read")
    suspend fun markAsReadMultipleMessage(@Body request: MessageMultipleIdsRequest): Response<MessageMarkAsReadResponse>

    @Headers(AUTH)
    @POST("messages/unread")
    suspend fun markAsUnreadMultipleMessage(@Body request: MessageMultipleIdsRequest): Response<MessageMarkAsReadResponse>

    companion object {
        /** Placeholder: ApiInterceptor puts the session token in its place. */
        const val AUTH = "Authorization: token"
    }
}
