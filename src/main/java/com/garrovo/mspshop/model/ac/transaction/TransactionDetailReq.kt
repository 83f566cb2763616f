/*
 * Request body for fetching a transaction's detail by transaction and customer id.
 */
package com.garrovo.mspshop.model.ac.transaction

import com.google.gson.annotations.SerializedName

/**
 * All fields are var; companyId defaults to "008" when not given.
 */
data class TransactionDetailReq(

    @SerializedName("transactionId")
    var transactionId:String,

    @SerializedName("customerId")
    var customerId:String,

    @SerializedName("companyId")
    var companyId: String = "008"
)
