package com.garrovo.mspshop.model.ac.transaction

import com.google.gson.annotations.SerializedName

/**
 * yearMonth is "yyyyMM"; page counts from 1.
 */
data class TransactionHistoryReq(
    @SerializedName("walletUniqueId")
    val walletUniqueId: String,
    @SerializedName("yearMonth")
    val yearMonth: String,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("page")
    val page: String
)
