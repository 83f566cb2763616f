/*
 * Wallet detail response: the envelope plus the balance, first name and wallet id, each a nullable
 * string.
 */
package com.garrovo.mspshop.model.ac.wallet

import com.garrovo.mspshop.model.ac.BaseResponseProtocol
import com.google.gson.annotations.SerializedName

data class WalletDetailResponse(
    @SerializedName("availableBalance")
    val availableBalance: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("walletId")
    val walletId: String?
) : BaseResponseProtocol()
