/*
 * One transaction's details. Gson fills the details and the inherited envelope from the detail
 * response, and the object can cross to another screen as a Parcelable. All thirteen fields are
 * nullable strings, so amounts and the type id stay as text. Only the thirteen declared fields go
 * through the Parcel; the envelope's code and descriptions are not written, so a copy that is read
 * back has them null.
 */
package com.garrovo.mspshop.model.ac.transaction

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.mspshop.model.ac.BaseResponseProtocol
import com.google.gson.annotations.SerializedName

/**
 * Parcelable because the refund screen receives it in an Intent. timeStamp is
 * "yyyy-MM-dd'T'HH:mm:ss"; a transactionTypeId of "6" may be refunded.
 */
data class TransactionDetailRes(
    @SerializedName("transactionId")
    val transactionId: String?,
    @SerializedName("transactionTypeId")
    val transactionTypeId: String?,
    @SerializedName("transactionType")
    val transactionType: String?,
    @SerializedName("transactionStatus")
    val transactionStatus: String?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("fee")
    val fee: String?,
    @SerializedName("timeStamp")
    val timeStamp: String?,
    @SerializedName("senderFullName")
    val senderFullName: String?,
    @SerializedName("senderMobileNo")
    val senderMobileNo: String?,
    @SerializedName("receiverFullName")
    val receiverFullName: String?,
    @SerializedName("receiverMobileNo")
    val receiverMobileNo: String?,
    @SerializedName("tranChannel")
    val tranChannel: String?,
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes the thirteen fields in declaration order, and the Parcel constructor reads them in
     * that same order, so adding, removing or reordering a field means changing both together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(transactionTypeId)
        parcel.writeString(transactionType)
        parcel.writeString(transactionStatus)
        parcel.writeString(amount)
        parcel.writeString(fee)
        parcel.writeString(timeStamp)
        parcel.writeString(senderFullName)
        parcel.writeString(senderMobileNo)
        parcel.writeString(receiverFullName)
        parcel.writeString(receiverMobileNo)
        parcel.writeString(tranChannel)
        parcel.writeString(note)
    }

    /**
     * 0 says that the parcelled data holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR builds each instance through the Parcel constructor; newArray returns a null-filled
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<TransactionDetailRes> {
        override fun createFromParcel(parcel: Parcel): TransactionDetailRes {
            return TransactionDetailRes(parcel)
        }

        override fun newArray(size: Int): Array<TransactionDetailRes?> {
            return arrayOfNulls(size)
        }
    }
}
