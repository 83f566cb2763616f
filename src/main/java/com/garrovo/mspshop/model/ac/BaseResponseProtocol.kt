/*
 * Base type that the Gson-mapped response classes extend, so each response gets the shared code
 * and description fields, read from the JSON keys named in @SerializedName.
 */
package com.garrovo.mspshop.model.ac

import com.google.gson.annotations.SerializedName

/**
 * The envelope every back-end response carries. ResponseMapper treats a null code or "000" as
 * success and turns any other code into an error.
 */
open class BaseResponseProtocol {
    @SerializedName("responseCode")
    var responseCode: String? = null

    @SerializedName("responseDesc")
    var responseDesc: String? = null

    @SerializedName("resDescription")
    var resDescription: String? = null

    @SerializedName("resDescriptionEN")
    var resDescriptionEN: String? = null
}
