/*
 * Request body for customer verification; Gson writes each field under its @SerializedName key, so
 * the ID key stays capitalized as "IdNumber".
 */
package com.garrovo.mspshop.model.ac.verify

import app.util.AppConstants
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default and is var, so an instance can be built with no arguments and filled
 * in afterwards.
 */
data class VerificationCustomerReq(
    @SerializedName("IdNumber")
    var idNumber: String = "",
    @SerializedName("mobileNo")
    var mobileNo: String = "",
    @SerializedName("mobileCountryCode")
    var mobileCountryCode: String = AppConstants.MOBILE_COUNTRY_CODE,
    @SerializedName("companyId")
    var companyId: String = "008",
)
