package com.garrovo.mspshop.model.ac.transaction

import android.os.Parcelable
import com.garrovo.mspshop.model.ac.BaseResponseProtocol
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * JSON key "transactionHistoryList" fills transactionHistoryItem; both fields are nullable, so
 * callers must check them.
 */
@Parcelize
data class TransactionHistoryRes(

    @SerializedName("transactionHistoryList")
    val transactionHistoryItem: List<TransactionHistoryItem>? = ArrayList(),

    @SerializedName("pageInfo")
    val pageInfo: PageInfo?

) : BaseResponseProtocol(), Parcelable
