/*
 * OAuth token response; Gson reads the token from the access_token key.
 */
package com.garrovo.mspshop.model.api.oauth

import com.google.gson.annotations.SerializedName

data class OAuthResponse(
    @SerializedName("access_token")
    val access_token: String
)
