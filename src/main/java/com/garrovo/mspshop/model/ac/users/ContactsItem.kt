/*
 * A merchant's social contact, read by Gson and parcelled as an int type id followed by its value.
 */
package com.garrovo.mspshop.model.ac.users

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * contactTypeId 1 is Facebook, 2 Line and 3 Instagram.
 */
data class ContactsItem(
    @SerializedName("contactTypeId")
    val contactTypeId: Int,
    @SerializedName("value")
    val value: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(contactTypeId)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactsItem> {
        override fun createFromParcel(parcel: Parcel): ContactsItem {
            // Reads in write order; the !! throws if the parcelled value is null, which
            // writeToParcel never writes because value is non-null.
            return ContactsItem(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ContactsItem?> {
            return arrayOfNulls(size)
        }
    }
}
