/*
 * Holds a set-new-passcode request body that Gson serializes under the @SerializedName keys,
 * carrying contact details, the new passcode and otpVerificationId.
 */
package com.garrovo.mspshop.model.ac.passcode

import app.util.AppConstants
import com.google.gson.annotations.SerializedName

data class SetNewPasscodeReq(
    @SerializedName("mobileNo")
    var mobileNo:String,
    @SerializedName("email")
    var email:String,
    @SerializedName("newPasscode")
    var newPasscode:String,
    @SerializedName("otpVerificationId")
    var otpVerificationId:String,
    @SerializedName("requestBy")
    var requestBy:Int=1,
    @SerializedName("mobileCountryCode")
    var mobileCountryCode:String=AppConstants.MOBILE_COUNTRY_CODE,
    @SerializedName("companyId")
    var companyId:String = "008"
)
