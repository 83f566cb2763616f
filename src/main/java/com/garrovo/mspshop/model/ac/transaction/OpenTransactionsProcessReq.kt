/*
 * Request body for processing open transactions, serialized with Gson.
 */
package com.garrovo.mspshop.model.ac.transaction

import com.garrovo.mspshop.model.ac.DeviceInfo
import com.google.gson.annotations.SerializedName

/**
 * receiverMobile goes out under the JSON key receiverMobileNo; amount defaults to the string "0",
 * and deviceInfo can be reassigned.
 */
data class OpenTransactionsProcessReq(

    @SerializedName("receiverMobileNo")
    val receiverMobile:String?,

    @SerializedName("amount")
    val amount:String?="0",

    @SerializedName("deviceInfo")
    var deviceInfo:DeviceInfo=DeviceInfo()
)
