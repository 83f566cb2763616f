/*
 * Holds a login request body whose fields Gson writes to JSON under the keys named in each
 * SerializedName annotation.
 */
package com.garrovo.mspshop.model.ac.login

import app.util.AppConstants
import com.google.gson.annotations.SerializedName

/**
 * Only mobileNo, passcode, deviceId and deviceToken must be passed; the other fields take their
 * defaults when omitted.
 */
data class LoginRequest(@SerializedName("mobileNo") val mobileNo: String, @SerializedName("passcode") val passcode: String, @SerializedName("deviceId") val deviceId: String, @SerializedName("deviceToken") val deviceToken: String, @SerializedName("mobileCountryCode") val mobileCountryCode: String = AppConstants.MOBILE_COUNTRY_CODE, @SerializedName("email") val email: String = "", @SerializedName("deviceOS") val deviceOS: String = AppConstants.PLATFORM_ANDROID)
