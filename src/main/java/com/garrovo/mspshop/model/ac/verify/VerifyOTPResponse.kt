package com.garrovo.mspshop.model.ac.verify

import com.garrovo.mspshop.model.ac.BaseResponseProtocol
import com.google.gson.annotations.SerializedName

/**
 * otpVerificationId is what SetNewPasscodeReq sends after a forgotten passcode.
 */
data class VerifyOTPResponse(
    @SerializedName("otpVerificationId")
    val otpVerificationId: String?
) : BaseResponseProtocol()
