/*
 * Declares a contract for customer-account calls (wallet, passcode, profile, verification and
 * merchant registration), each returning a ResultWrapper, along with one network-backed
 * implementation of it. Every Network method passes its argument unchanged to the same-named
 * ApiAppController method, then hands that call's return value to ResponseMapper.toResult, which
 * builds the wrapper. Network holds no state besides those two injected collaborators, so its
 * calls need no particular order. All members are suspend functions and must be called from a
 * coroutine or another suspend function.
 */
package app.network.repository

import app.network.result.ResponseMapper
import app.network.result.ResultWrapper
import com.garrovo.mspshop.model.ac.merchant.RegisterMerchantProfileReq
import com.garrovo.mspshop.model.ac.merchant.RegisterMerchantProfileRes
import com.garrovo.mspshop.model.ac.passcode.ChangePasscodeRequest
import com.garrovo.mspshop.model.ac.passcode.ChangePasscodeResponse
import com.garrovo.mspshop.model.ac.passcode.SetNewPasscodeReq
import com.garrovo.mspshop.model.ac.passcode.SetNewPasscodeRes
import com.garrovo.mspshop.model.ac.passcode.VerifyPasscodeRequest
import com.garrovo.mspshop.model.ac.passcode.VerifyPasscodeResponse
import com.garrovo.mspshop.model.ac.users.GetProfileRes
import com.garrovo.mspshop.model.ac.users.UpdateProfileImageReq
import com.garrovo.mspshop.model.ac.users.UpdateProfileImageRes
import com.garrovo.mspshop.model.ac.users.UpdateProfileReq
import com.garrovo.mspshop.model.ac.users.UpdateProfileRes
import com.garrovo.mspshop.model.ac.verify.VerificationCustomerReq
import com.garrovo.mspshop.model.ac.verify.VerificationCustomerRes
import com.garrovo.mspshop.model.ac.wallet.WalletDetailRequest
import com.garrovo.mspshop.model.ac.wallet.WalletDetailResponse
import com.garrovo.mspshop.network.api.ApiAppController

/**
 * Callers depend on this interface rather than on Network, so another implementation can be
 * supplied in its place.
 */
interface CustomerRepository {
    suspend fun getWalletDetail(request: WalletDetailRequest): ResultWrapper<WalletDetailResponse>

    suspend fun verifyPasscode(request: VerifyPasscodeRequest): ResultWrapper<VerifyPasscodeResponse>

    suspend fun setNewPasscode(req: SetNewPasscodeReq): ResultWrapper<SetNewPasscodeRes>

    suspend fun changePasscode(request: ChangePasscodeRequest): ResultWrapper<ChangePasscodeResponse>

    suspend fun getProfile(): ResultWrapper<GetProfileRes>

    suspend fun updateProfile(req: UpdateProfileReq): ResultWrapper<UpdateProfileRes>

    suspend fun updateProfileImage(req: UpdateProfileImageReq): ResultWrapper<UpdateProfileImageRes>

    suspend fun verifyCustomer(req: VerificationCustomerReq): ResultWrapper<VerificationCustomerRes>

    suspend fun registerMerchantProfile(req: RegisterMerchantProfileReq): ResultWrapper<RegisterMerchantProfileRes>
    /**
     * Both collaborators come in through the constructor; the class never creates or replaces
     * them.
     */
    class Network(
        private val apiAppController: ApiAppController,
        private val responseHandler: ResponseMapper
    ) : CustomerRepository {

        // Kotlin evaluates the controller call fully before toResult is entered, so anything the
        // controller throws propagates out of this method instead of passing through the mapper.
        override suspend fun getWalletDetail(request: WalletDetailRequest): ResultWrapper<WalletDetailResponse> =
            responseHandler.toResult(apiAppController.getWalletDetail(request))

        override suspend fun verifyPasscode(request: VerifyPasscodeRequest): ResultWrapper<VerifyPasscodeResponse> =
            responseHandler.toResult(apiAppController.verifyPasscode(request))

        // Like every method here, the request object is forwarded as is, without validation or
        // copying.
        override suspend fun setNewPasscode(req: SetNewPasscodeReq): ResultWrapper<SetNewPasscodeRes> =
            responseHandler.toResult(apiAppController.setNewPasscode(req))

        override suspend fun changePasscode(request: ChangePasscodeRequest): ResultWrapper<ChangePasscodeResponse> =
            responseHandler.toResult(apiAppController.changePasscode(request))

        // This is the only call without a request argument, so nothing in this class selects which
        // profile is returned.
        override suspend fun getProfile(): ResultWrapper<GetProfileRes> =
            responseHandler.toResult(apiAppController.getProfile())

        override suspend fun updateProfile(req: UpdateProfileReq): ResultWrapper<UpdateProfileRes> =
            responseHandler.toResult(apiAppController.updateProfile(req))

        override suspend fun updateProfileImage(req: UpdateProfileImageReq): ResultWrapper<UpdateProfileImageRes> =
            responseHandler.toResult(apiAppController.updateProfileImage(req))

        override suspend fun verifyCustomer(req: VerificationCustomerReq): ResultWrapper<VerificationCustomerRes> =
            responseHandler.toResult(apiAppController.verifyCustomer(req))

        // Follows the same forward-then-map pattern as the methods above, so a new endpoint added
        // here needs only its controller call wrapped in toResult.
        override suspend fun registerMerchantProfile(req: RegisterMerchantProfileReq): ResultWrapper<RegisterMerchantProfileRes> =
            responseHandler.toResult(apiAppController.registerMerchantProfile(req))
    }
}
