/*
 * A message list row that Gson reads from a list response and that Android can pass between
 * components as a Parcelable; writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.garrovo.mspshop.model.ac.messages

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessageListItem(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("isRead")
    val isRead: Boolean,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("publishDate")
    val publishDate: String
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(content)
        // isRead travels as an int, 1 or 0, and the reader turns any nonzero int back into true.
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeString(imageUrl)
        // publishDate is the last value written; the reading constructor maps a null here to an
        // empty string, because the property is non-null.
        parcel.writeString(publishDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageListItem> {
        override fun createFromParcel(parcel: Parcel): MessageListItem {
            return MessageListItem(parcel)
        }

        override fun newArray(size: Int): Array<MessageListItem?> {
            return arrayOfNulls(size)
        }
    }
}
