/*
 * A merchant's category names, read by Gson and parcelled as two nullable strings, EN first and
 * then MM.
 */
package com.garrovo.mspshop.model.ac.users

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantCategory(
    @SerializedName("merchantCategoryNameEN")
    val merchantCategoryNameEN: String?,
    @SerializedName("merchantCategoryNameMM")
    val merchantCategoryNameMM: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(merchantCategoryNameEN)
        dest.writeString(merchantCategoryNameMM)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantCategory> {
        override fun createFromParcel(parcel: Parcel): MerchantCategory {
            // Reads the two names in the order writeToParcel writes them; Kotlin evaluates
            // arguments left to right, so EN is read first.
            return MerchantCategory(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MerchantCategory?> {
            return arrayOfNulls(size)
        }
    }
}
