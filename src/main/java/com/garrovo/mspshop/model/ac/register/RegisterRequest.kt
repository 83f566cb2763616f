package com.garrovo.mspshop.model.ac.register

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Filled step by step across the registration screens, so it travels between them as a Parcelable.
 */
data class RegisterRequest(
    @SerializedName("mobileNo")
    var mobileNo: String? = null,
    @SerializedName("idCardNumber")
    var idCardNumber: String? = null,
    @SerializedName("businessName")
    var businessName: String? = null,
    @SerializedName("merchantCategoryId")
    var merchantCategoryId: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileNo)
        parcel.writeString(idCardNumber)
        parcel.writeString(businessName)
        parcel.writeInt(merchantCategoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterRequest {
            return RegisterRequest(parcel)
        }

        override fun newArray(size: Int): Array<RegisterRequest?> {
            return arrayOfNulls(size)
        }
    }
}
