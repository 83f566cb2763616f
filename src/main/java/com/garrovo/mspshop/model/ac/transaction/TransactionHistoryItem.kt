/*
 * Holds one transaction record, filled by Gson from JSON using the keys in its annotations, and
 * lets Android pass it between components as a Parcelable. writeToParcel flattens every field in
 * declaration order. The Parcel constructor reads the fields back in that same order, and CREATOR
 * rebuilds instances through that constructor, so all three must be changed together.
 */
package com.garrovo.mspshop.model.ac.transaction

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * When a key is missing from the JSON, Gson leaves a String field null and a Long, Int or Double
 * field zero.
 */
data class TransactionHistoryItem (
	@SerializedName("transactionId")
	val transactionId: Long,

	@SerializedName("senderWalletId")
	val senderWalletId: String?,

	@SerializedName("senderCardId")
	val senderCardId: Int,

	@SerializedName("senderCardNo")
	val senderCardNo: String?,

	@SerializedName("senderFullName")
	val senderFullName: String?,

	@SerializedName("receiverWalletId")
	val receiverWalletId: String?,

	@SerializedName("ReceiverCardId")
	val receiverCardId: Int,

	@SerializedName("receiverCardNo")
	val receiverCardNo: String?,

	@SerializedName("receiverFullName")
	val receiverFullName: String?,

	@SerializedName("merchantId")
	val merchantId: String?,

	@SerializedName("merchantName")
	val merchantName: String?,

	@SerializedName("timeStamp")
	val timeStamp: String?,

	@SerializedName("transactionTypeId")
	val transactionTypeId: Int,

	@SerializedName("transactionType")
	val transactionType: String?,

	@SerializedName("transactionStatusId")
	val transactionStatusId: Int,

	@SerializedName("transactionStatus")
	val transactionStatus: String?,

	@SerializedName("amount")
	val amount: Double,

	@SerializedName("currencyCode")
	val currencyCode: String?,

	@SerializedName("fee")
	val fee: Double,

	@SerializedName("cardholderAmount")
	val cardholderAmount: Double,

	@SerializedName("settledAmount")
	val settledAmount: Double,

	@SerializedName("isRead")
	val isRead: String?,

	@SerializedName("tranChannel")
	val tranChannel: String?,

	@SerializedName("note")
	val note: String?

) : Parcelable {
	/**
	 * Uses the same typed calls in the same order as writeToParcel. Swapping two reads, or reading
	 * a String where an Int was written, corrupts every later field. readString can return null,
	 * which the nullable String parameters accept.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readLong(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readDouble(),
		parcel.readString(),
		parcel.readDouble(),
		parcel.readDouble(),
		parcel.readDouble(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()) {
	}

	/**
	 * Writes 24 values. writeString accepts null, so an absent sender, receiver or merchant
	 * survives the round trip as null.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(transactionId)
		parcel.writeString(senderWalletId)
		parcel.writeInt(senderCardId)
		parcel.writeString(senderCardNo)
		parcel.writeString(senderFullName)
		parcel.writeString(receiverWalletId)
		// The JSON key for this field is spelled ReceiverCardId, and Gson matches keys
		// case-sensitively.
		parcel.writeInt(receiverCardId)
		parcel.writeString(receiverCardNo)
		parcel.writeString(receiverFullName)
		parcel.writeString(merchantId)
		parcel.writeString(merchantName)
		parcel.writeString(timeStamp)
		parcel.writeInt(transactionTypeId)
		parcel.writeString(transactionType)
		parcel.writeInt(transactionStatusId)
		parcel.writeString(transactionStatus)
		parcel.writeDouble(amount)
		parcel.writeString(currencyCode)
		parcel.writeDouble(fee)
		parcel.writeDouble(cardholderAmount)
		parcel.writeDouble(settledAmount)
		parcel.writeString(isRead)
		parcel.writeString(tranChannel)
		parcel.writeString(note)
	}

	/**
	 * Returning 0 declares that the flattened contents hold no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The framework looks up this object by the name CREATOR when it unparcels the class.
	 */
	companion object CREATOR : Parcelable.Creator<TransactionHistoryItem> {
			override fun createFromParcel(parcel: Parcel): TransactionHistoryItem {
				return TransactionHistoryItem(parcel)
			}

			/**
			 * Returns null slots that the caller fills in.
			 */
			override fun newArray(size: Int): Array<TransactionHistoryItem?> {
				return arrayOfNulls(size)
			}
		}

}
