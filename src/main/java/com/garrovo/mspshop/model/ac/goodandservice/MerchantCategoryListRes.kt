/*
 * Category list response: the shared envelope plus a list that stays null when the JSON omits it.
 */
package com.garrovo.mspshop.model.ac.goodandservice

import com.garrovo.mspshop.model.ac.BaseResponseProtocol
import com.google.gson.annotations.SerializedName

data class MerchantCategoryListRes(
    @SerializedName("merchantCategories")
    val merchantCategories: List<MerchantCategoriesItem>?
) : BaseResponseProtocol()
