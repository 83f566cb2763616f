/*
 * Holds a one-time password, its prefix and the mobile number or email it targets, and Gson sends
 * it with the listed JSON key names.
 */
package com.garrovo.mspshop.model.ac.verify

import app.util.AppConstants
import com.google.gson.annotations.SerializedName

/**
 * Only otpPrefix and otp must be given. Gson omits null fields by default, so setting mobileNo or
 * email to null drops that key, while the empty-string default still sends it.
 */
data class VerifyOTPRequest(
    @SerializedName("mobileNo")
    var mobileNo: String? = "",
    @SerializedName("email")
    var email: String? = "",
    @SerializedName("otpPrefix")
    var otpPrefix: String,
    @SerializedName("otp")
    var otp: String,
    @SerializedName("mobileCountryCode")
    var mobileCountryCode: String? = AppConstants.MOBILE_COUNTRY_CODE,
    @SerializedName("requestBy")
    var requestBy: String? = 1.toString(),
    @SerializedName("companyId")
    var companyId: String = "008"
)
