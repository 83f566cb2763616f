package com.garrovo.mspshop.model.ac.login

import com.garrovo.mspshop.model.ac.BaseResponseProtocol
import com.google.gson.annotations.SerializedName

/**
 * userDefine1 is "2" for a merchant account; userDefine2 holds the working days as
 * "days|open,close".
 */
data class LoginResponse(
    @SerializedName("token")
    val token: String?,
    @SerializedName("customerId")
    val customerId: String?,
    @SerializedName("walletUniqueId")
    val walletUniqueId: String?,
    @SerializedName("userDefine1")
    val userDefine1: String?,
    @SerializedName("userDefine2")
    var userDefine2: String?,
    @SerializedName("merchantInfo")
    val merchantInfo: MerchantInfo
) : BaseResponseProtocol()
