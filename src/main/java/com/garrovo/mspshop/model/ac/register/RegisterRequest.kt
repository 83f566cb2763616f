/*
 * Registration form data, serialized by Gson under the @SerializedName keys and carried between
 * screens in a Parcel. Every field is mutable and defaults to null, or to 0 for
 * merchantCategoryId, so an empty instance can be created first and filled in later. The Parcel
 * constructor must read the fields in the order writeToParcel writes them, because a Parcel is
 * read back by position.
 */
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
    var merchantCategoryId: Int = 0,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("personName")
    var personName: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("postcode")
    var postcode: String? = null
) : Parcelable {

    /**
     * Mirrors writeToParcel value for value; merchantCategoryId is the fourth value and the only
     * int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileNo)
        parcel.writeString(idCardNumber)
        parcel.writeString(businessName)
        parcel.writeInt(merchantCategoryId)
        parcel.writeString(email)
        parcel.writeString(personName)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(postcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a Parcelable's creator through that
     * static field.
     */
    companion object CREATOR : Parcelable.Creator<RegisterRequest> {
        override fun createFromParcel(parcel: Parcel): RegisterRequest {
            return RegisterRequest(parcel)
        }

        override fun newArray(size: Int): Array<RegisterRequest?> {
            return arrayOfNulls(size)
        }
    }
}
