/*
 * A merchant's weekly schedule as Gson reads it from the profile: one flag per day, Sunday through
 * Saturday, plus the opening and closing times. It is parcelled as a seven-element boolean array
 * followed by the two ints.
 */
package com.garrovo.mspshop.model.ac.users

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * openingHour and closingHour are HHmm integers, e.g. 800 and 1730.
 */
data class MerchantProfileWorkingDays(
    @SerializedName("sunday")
    val sunday: Boolean,
    @SerializedName("monday")
    val monday: Boolean,
    @SerializedName("tuesday")
    val tuesday: Boolean,
    @SerializedName("wednesday")
    val wednesday: Boolean,
    @SerializedName("thursday")
    val thursday: Boolean,
    @SerializedName("friday")
    val friday: Boolean,
    @SerializedName("saturday")
    val saturday: Boolean,
    @SerializedName("openingHour")
    val openingHour: Int,
    @SerializedName("closingHour")
    val closingHour: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Packs the days into one array, with index 0 for Sunday through index 6 for Saturday;
        // createFromParcel unpacks them by the same indexes.
        dest.writeBooleanArray(booleanArrayOf(sunday, monday, tuesday, wednesday, thursday, friday, saturday))
        dest.writeInt(openingHour)
        dest.writeInt(closingHour)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantProfileWorkingDays> {
        override fun createFromParcel(parcel: Parcel): MerchantProfileWorkingDays {
            // readBooleanArray fills a preallocated array whose length must match the seven values
            // written, so the day count is fixed at 7 on both sides.
            val days = BooleanArray(7).also { parcel.readBooleanArray(it) }
            return MerchantProfileWorkingDays(
                days[0], days[1], days[2], days[3], days[4], days[5], days[6],
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MerchantProfileWorkingDays?> {
            return arrayOfNulls(size)
        }
    }
}
