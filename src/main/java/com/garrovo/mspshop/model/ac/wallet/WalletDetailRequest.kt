/*
 * Request body identifying the wallet to look up by customer id, mobile number, wallet unique id
 * and email.
 */
package com.garrovo.mspshop.model.ac.wallet

import com.google.gson.annotations.SerializedName

data class WalletDetailRequest(
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("mobileNo")
    val mobileNo: String,
    @SerializedName("walletUniqueId")
    val walletUniqueId: String,
    @SerializedName("email")
    val email: String
)
