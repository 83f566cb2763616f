/*
 * Holds one page of transaction history items with its paging info, and is Parcelable so Android
 * components can pass it; writeToParcel and the parcel constructor must match field by field.
 */
package com.garrovo.mspshop.model.ac.transaction

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.mspshop.model.ac.BaseResponseProtocol
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so callers must check them.
 */
data class TransactionHistoryRes(

    @SerializedName("transactionHistoryList")
    val transactionHistoryList: List<TransactionHistoryItem>? = ArrayList(),

    @SerializedName("pageInfo")
    val pageInfo: PageInfo?

) : BaseResponseProtocol(), Parcelable {

    /**
     * Reads the list and then the page info in the order writeToParcel writes them; reordering
     * either side misreads the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(TransactionHistoryItem.CREATOR),
        parcel.readParcelable(PageInfo::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(transactionHistoryList)
        parcel.writeParcelable(pageInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances through the parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<TransactionHistoryRes> {
        override fun createFromParcel(parcel: Parcel): TransactionHistoryRes {
            return TransactionHistoryRes(parcel)
        }

        override fun newArray(size: Int): Array<TransactionHistoryRes?> {
            return arrayOfNulls(size)
        }
    }
}
