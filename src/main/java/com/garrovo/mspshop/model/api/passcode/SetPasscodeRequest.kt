/*
 * Request body for setting a passcode, serialized by Gson under each SerializedName key; callers
 * set only the fields they have, and the rest keep the defaults below.
 */
package com.garrovo.mspshop.model.api.passcode

import app.util.AppConstants
import com.google.gson.annotations.SerializedName

/**
 * Nullable fields default to null, which Gson's default settings leave out of the JSON entirely.
 */
data class SetPasscodeRequest(
    @SerializedName("mobileCountryCode")
    val mobileCountryCode: String = AppConstants.MOBILE_COUNTRY_CODE,

    @SerializedName("deviceOS")
    val deviceOS: String? = null,

    @SerializedName("mobileNo")
    val mobileNo: String? = null,

    @SerializedName("deviceId")
    val deviceId: String? = null,

    @SerializedName("passcode")
    val passcode: String? = null,

    @SerializedName("deviceToken")
    val deviceToken: String? = null,

    @SerializedName("email")
    val email: String = "",

    @SerializedName("companyId")
    val companyId: String = "008",

    @SerializedName("requestBy")
    val requestBy: Int = 1
)
