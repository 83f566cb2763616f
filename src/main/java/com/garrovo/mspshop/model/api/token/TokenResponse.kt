/*
 * A response holding a single token string, declared non-null.
 */
package com.garrovo.mspshop.model.api.token

data class TokenResponse(
    val token: String
)
