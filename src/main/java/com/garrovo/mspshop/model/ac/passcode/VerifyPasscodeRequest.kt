/*
 * Request body for passcode verification, with JSON keys set by Gson's SerializedName.
 */
package com.garrovo.mspshop.model.ac.passcode

import app.util.AppConstants
import com.google.gson.annotations.SerializedName

/**
 * Only passcode has no default; companyId and mobileCountryCode are filled in when omitted.
 */
data class VerifyPasscodeRequest(
    @SerializedName("companyId")
    val companyId:String="008",
    @SerializedName("mobileCountryCode")
    val mobileCountryCode:String=AppConstants.MOBILE_COUNTRY_CODE,
    @SerializedName("passcode")
    val passcode: String
)
