/*
 * A stateless Parcelable: CREATOR and the Parcel constructor just build a new empty instance.
 */
package com.garrovo.mspshop.model.ac.transaction

import android.os.Parcel
import android.os.Parcelable

/**
 * The paging block of a history response. No field of it is read, so nothing is kept or parcelled.
 */
class PageInfo() : Parcelable {

    constructor(parcel: Parcel) : this()

    /**
     * Writes nothing, so the reader must read nothing, or any values written after this object
     * would be read out of step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageInfo> {
        override fun createFromParcel(parcel: Parcel): PageInfo {
            return PageInfo(parcel)
        }

        override fun newArray(size: Int): Array<PageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
