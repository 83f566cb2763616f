/*
 * The refund's transaction record. Gson reads it, together with the envelope, from the response,
 * and as a Parcelable it can be passed on to the receipt screen. All nine fields are nullable
 * strings, including amount, fee and transactionDate, so no number or date parsing happens here.
 */
package com.garrovo.mspshop.model.ac.transaction

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.mspshop.model.ac.BaseResponseProtocol
import com.google.gson.annotations.SerializedName

/**
 * The refund's own transaction, shown on the success receipt.
 */
data class TransactionResponse(
    @SerializedName("transactionId")
    val transactionId: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("fee")
    val fee: String?,
    @SerializedName("transactionDate")
    val transactionDate: String?,
    @SerializedName("senderFullName")
    val senderFullName: String?,
    @SerializedName("senderMobileNo")
    val senderMobileNo: String?,
    @SerializedName("receiverFullName")
    val receiverFullName: String?,
    @SerializedName("receiverMobileNo")
    val receiverMobileNo: String?,
    @SerializedName("note")
    val note: String?
) : BaseResponseProtocol(), Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes nine strings in declaration order, matched one for one by the Parcel constructor; the
     * envelope fields are not written, so they come back null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(amount)
        parcel.writeString(fee)
        parcel.writeString(transactionDate)
        parcel.writeString(senderFullName)
        parcel.writeString(senderMobileNo)
        parcel.writeString(receiverFullName)
        parcel.writeString(receiverMobileNo)
        parcel.writeString(note)
    }

    /**
     * 0 means that the parcelled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android reaches this through the CREATOR static field to rebuild instances and to allocate
     * arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<TransactionResponse> {
        override fun createFromParcel(parcel: Parcel): TransactionResponse {
            return TransactionResponse(parcel)
        }

        override fun newArray(size: Int): Array<TransactionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
