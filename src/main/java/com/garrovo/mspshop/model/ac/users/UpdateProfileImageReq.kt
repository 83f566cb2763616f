package com.garrovo.mspshop.model.ac.users

import com.google.gson.annotations.SerializedName

/**
 * Data class [UpdateProfileImageReq]
 */
data class UpdateProfileImageReq(

    @SerializedName("image")
    val image: String,

    @SerializedName("customerId")
    val customerId: String,

    @SerializedName("companyId")
    val companyId: String = "008"

)
