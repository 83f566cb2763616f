/*
 * Holds a request body that Gson maps to JSON, with each key matching its property name.
 */
package com.garrovo.mspshop.model.ac.users

import com.google.gson.annotations.SerializedName

/**
 * Only the working-days value is required; omitted fields default to empty strings, 0.0
 * coordinates, category 0 or null contacts, and Gson leaves null contacts out unless
 * serializeNulls is set. Coordinates and contacts stay mutable after construction.
 */
data class UpdateProfileReq(
    @SerializedName("getMerchantProfileWorkingDays")
    val getMerchantProfileWorkingDays: GetMerchantProfileWorkingDays,
    @SerializedName("logoImage")
    val logoImage: String = "",
    @SerializedName("coverImage")
    val coverImage: String = "",
    @SerializedName("latitude")
    var latitude: Double = 0.0,
    @SerializedName("longitude")
    var longitude: Double = 0.0,
    @SerializedName("businessName")
    val businessName: String = "",
    @SerializedName("merchantDescription")
    val merchantDescription: String = "",
    @SerializedName("merchantCategoryId")
    val merchantCategoryId: Int = 0,
    @SerializedName("contacts")
    var contacts: List<ContactsItem>? = null
)
