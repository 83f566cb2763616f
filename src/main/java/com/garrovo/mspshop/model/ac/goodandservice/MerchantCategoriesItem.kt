/*
 * One merchant category as Gson reads it from the category list response: EN and MM names, a logo
 * and a numeric id.
 */
package com.garrovo.mspshop.model.ac.goodandservice

import com.google.gson.annotations.SerializedName

data class MerchantCategoriesItem(
    @SerializedName("merchantCategoryNameEN")
    val merchantCategoryNameEN: String?,
    @SerializedName("merchantCategoryNameMM")
    val merchantCategoryNameMM: String?,
    @SerializedName("merchantCategoryLogo")
    val merchantCategoryLogo: String?,
    @SerializedName("id")
    val id: Int
)
