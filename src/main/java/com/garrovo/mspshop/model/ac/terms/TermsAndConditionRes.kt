/*
 * Terms and conditions response: the envelope plus the list of sections, which Gson reads from the
 * resources key.
 */
package com.garrovo.mspshop.model.ac.terms

import com.garrovo.mspshop.model.ac.BaseResponseProtocol
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so TermsAndConditionRes() gives an empty section list.
 */
data class TermsAndConditionRes(
    @SerializedName("resources")
    val resources: List<DataResource> = emptyList()
) : BaseResponseProtocol() {

    /**
     * One section of the terms, in English and Myanmar.
     */
    data class DataResource(
        @SerializedName("title_en")
        val title_en: String? = null,
        @SerializedName("title_mm")
        val title_mm: String? = null,
        @SerializedName("desc_en")
        val desc_en: String? = null,
        @SerializedName("desc_mm")
        val desc_mm: String? = null
    )
}
