/*
 * Declares two Retrofit suspend calls: a form-encoded token request and a register call whose body
 * is a CommonRequest.
 */
package com.garrovo.mspshop.network.api

import com.garrovo.mspshop.model.api.common.CommonRequest
import com.garrovo.mspshop.model.api.common.CommonResponse
import com.garrovo.mspshop.model.api.oauth.OAuthResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The GAC gateway: a client-credentials token, and the PGP-wrapped register call.
 */
interface ApiClient {

    /**
     * The Authorization value is passed on each call here rather than fixed by a header constant,
     * and grant_type goes in the form body.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun getOAuthToken(
        @Header("Authorization") authorization: String,
        @Field("grant_type") grantType: String
    ): Response<OAuthResponse>

    @POST("gac/register")
    suspend fun register(@Body body: CommonRequest): Response<CommonResponse>
}
