/*
 * Request body naming the transaction to refund by its numeric id.
 */
package com.garrovo.mspshop.model.ac.transaction

import com.google.gson.annotations.SerializedName

data class RefundTransactionReq(
    @SerializedName("transactionId")
    val transactionId: Long
)
