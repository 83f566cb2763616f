/*
 * Holds a merchant profile decoded from JSON by the Gson field names and lets it travel between
 * Android components as a Parcelable. writeToParcel writes each field in constructor order,
 * handing the working days, category and each contact to their own writeToParcel.
 * CREATOR.createFromParcel reads the values back in that same order. A Parcel carries no field
 * names, so the write order and the read order must always match.
 */
package com.garrovo.mspshop.model.ac.users

import android.os.Parcel
import android.os.Parcelable
import com.garrovo.mspshop.model.ac.BaseResponseProtocol
import com.google.gson.annotations.SerializedName

/**
 * merchantProfileWorkingDays and merchantCategory have no defaults, so Kotlin callers must always
 * pass them.
 */
data class GetProfileRes(
    @SerializedName("shakesAwarded")
    val shakesAwarded: Int = 0,
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0,
    @SerializedName("merchantProfileWorkingDays")
    val merchantProfileWorkingDays: MerchantProfileWorkingDays,
    @SerializedName("businessName")
    val businessName: String = "",
    @SerializedName("merchantId")
    val merchantId: String = "",
    @SerializedName("merchantDescription")
    val merchantDescription: String = "",
    @SerializedName("merchantCategory")
    val merchantCategory: MerchantCategory,
    @SerializedName("logoURL")
    val logoURL: String? = "",
    @SerializedName("isLogoApproved")
    val isLogoApproved: Boolean = false,
    @SerializedName("merchantLogoApprovalStatusId")
    val merchantLogoApprovalStatusId: Int? = 0,
    @SerializedName("merchantCoverImageApprovalStatusId")
    val merchantCoverImageApprovalStatusId: Int? = 0,
    @SerializedName("coverImageUrl")
    val coverImageUrl: String? = "",
    @SerializedName("isCoverImageApproved")
    val isCoverImageApproved: Boolean = false,
    @SerializedName("contacts")
    val contacts: List<ContactsItem> = ArrayList()
): BaseResponseProtocol(), Parcelable {
    /**
     * The companion object is named CREATOR because the Parcelable contract looks up a creator by
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<GetProfileRes> {
        override fun createFromParcel(parcel: Parcel): GetProfileRes {
            // Arguments are read by position. The !! on the three non-null strings throws if a
            // null was written in their place.
            return GetProfileRes(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                MerchantProfileWorkingDays.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                MerchantCategory.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readInt() != 0,
                ArrayList<ContactsItem>().apply {
                    // The count comes first, so the loop knows how many ContactsItem records to
                    // read. A count of 0 gives an empty list.
                    val size = parcel.readInt()
                    for (item in 0 until size) {
                        add(ContactsItem.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GetProfileRes?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that no special objects, such as file descriptors, are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(shakesAwarded)
            writeDouble(latitude)
            writeDouble(longitude)
            merchantProfileWorkingDays.writeToParcel(
                dest, 0
            )
            writeString(businessName)
            writeString(merchantId)
            writeString(merchantDescription)
            merchantCategory.writeToParcel(dest, 0)
            writeString(logoURL)
            // Booleans are written as 1 or 0 because they are read back as readInt() != 0.
            writeInt(if (isLogoApproved) 1 else 0)
            // writeInt returns Unit, which is not null, so the run branch executes only when the
            // id itself is null.
            merchantLogoApprovalStatusId?.let {
                writeInt(1)// Have
                writeInt(it)
            } ?: run {
                writeInt(0)// Don't have
            }
            merchantCoverImageApprovalStatusId?.let {
                writeInt(1)// Have
                writeInt(it)
            } ?: run {
                writeInt(0)// Don't have
            }
            writeString(coverImageUrl)
            writeInt(if (isCoverImageApproved) 1 else 0)
            // The size is written before the items so that createFromParcel can read them back by
            // count.
            writeInt(contacts.size)
            contacts.forEach {
                it.writeToParcel(dest, 0)
            }
        }
    }
}
