/*
 * Holds a mobile country, number and device id for Gson to serialize; all three are non-null.
 */
package com.garrovo.mspshop.model.api.verify

import com.google.gson.annotations.SerializedName

data class VerifyMobileRequest(
    @SerializedName("mobileCountry")
    val mobileCountry: String,
    @SerializedName("mobileNo")
    val mobileNo: String,
    @SerializedName("deviceId")
    val deviceId: String
)
