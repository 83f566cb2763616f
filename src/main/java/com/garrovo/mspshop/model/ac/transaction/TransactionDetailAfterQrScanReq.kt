/*
 * Request body for transaction details after a QR scan, identified by a string id.
 */
package com.garrovo.mspshop.model.ac.transaction

import com.google.gson.annotations.SerializedName

data class TransactionDetailAfterQrScanReq(
    @SerializedName("transactionId")
    val transactionId: String
)
