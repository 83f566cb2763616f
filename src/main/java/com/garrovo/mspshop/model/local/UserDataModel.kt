/*
 * Holds a user's contact and account fields, which Gson maps to capitalized JSON keys.
 */
package com.garrovo.mspshop.model.local

import com.google.gson.annotations.SerializedName

data class UserDataModel(
    @SerializedName("MobileNumber")
    val mobileNumber: String? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("CustomerId")
    val customerId: Int? = 0,
    @SerializedName("Identity")
    val identity: String? = null,
    @SerializedName("CompanyCode")
    val companyCode: String? = null
)
