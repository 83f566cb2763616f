package com.garrovo.mspshop.model.ac.otp

import com.garrovo.mspshop.model.ac.BaseResponseProtocol
import com.google.gson.annotations.SerializedName

/**
 * otpPrefix is sent back with the code in VerifyOTPRequest.
 */
data class GenerateOTPRes(
    @SerializedName("otpPrefix")
    val otpPrefix: String?
) : BaseResponseProtocol()
