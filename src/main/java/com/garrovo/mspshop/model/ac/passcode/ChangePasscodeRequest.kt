/*
 * Holds a passcode-change request body that Gson serializes under the @SerializedName keys;
 * companyId is "008" unless the caller passes one.
 */
package com.garrovo.mspshop.model.ac.passcode

import com.google.gson.annotations.SerializedName

data class ChangePasscodeRequest(
    @SerializedName("customerId")
    var customerId:String,
    @SerializedName("oldPasscode")
    var oldPasscode:String,
    @SerializedName("newPasscode")
    var newPasscode:String,
    @SerializedName("companyId")
    var companyId:String = "008"
)
