/*
 * Request body for mobile login verification, serialized by Gson under the @SerializedName keys.
 */
package com.garrovo.mspshop.model.ac.verify

import app.util.AppConstants
import com.google.gson.annotations.SerializedName

/**
 * Only mobileNo and deviceId lack defaults and must be passed; the other fields fall back to the
 * given values, with requestBy and verifyType both 1.
 */
data class VerifyMobileLoginReq(
    @SerializedName("mobileNo")
    var mobileNo: String,
    @SerializedName("deviceId")
    var deviceId: String,
    @SerializedName("email")
    var email: String = "",
    @SerializedName("mobileCountryCode")
    var mobileCountryCode: String = AppConstants.MOBILE_COUNTRY_CODE,
    @SerializedName("requestBy")
    var requestBy: Int = 1,
    @SerializedName("verifyType")
    var verifyType: Int = 1,
    @SerializedName("companyId")
    var companyId: String = "008",
)
