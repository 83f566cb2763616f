package com.garrovo.mspshop.model.ac.passcode

import com.google.gson.annotations.SerializedName

/**
 * Passcode verification body; companyId and mobileCountryCode fall back to fixed defaults unless
 * passed.
 */
data class VerifyPasscodeRequest(
    @SerializedName("companyId")
    val companyId:String="008",
    @SerializedName("mobileCountryCode")
    val mobileCountryCode:String="95",
    @SerializedName("passcode")
    val passcode: String
)
