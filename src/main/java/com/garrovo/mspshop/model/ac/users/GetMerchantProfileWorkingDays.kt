package com.garrovo.mspshop.model.ac.users

import com.google.gson.annotations.SerializedName

/**
 * The working days sent with a profile update. Callers build it positionally, so the parameter
 * order is theirs, not the week's.
 */
data class GetMerchantProfileWorkingDays(
    @SerializedName("sunday")
    val sunday: Boolean,
    @SerializedName("openingHour")
    val openingHour: Int,
    @SerializedName("saturday")
    val saturday: Boolean,
    @SerializedName("tuesday")
    val tuesday: Boolean,
    @SerializedName("closingHour")
    val closingHour: Int,
    @SerializedName("wednesday")
    val wednesday: Boolean,
    @SerializedName("thursday")
    val thursday: Boolean,
    @SerializedName("friday")
    val friday: Boolean,
    @SerializedName("monday")
    val monday: Boolean
)
