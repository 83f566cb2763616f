/*
 * Request body asking for an OTP, with the language and the mobile number.
 */
package com.garrovo.mspshop.model.ac.otp

import com.google.gson.annotations.SerializedName

data class GenerateOTPReq(
    @SerializedName("language")
    val language: String,
    @SerializedName("mobileNo")
    val mobileNo: String
)
