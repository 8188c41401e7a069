/*
 * Gson model for a token response: the JSON field id_token fills accessToken, and every field is a
 * nullable string, expiry times included.
 */
package com.obvivo.valvotra.sso.model

import com.google.gson.annotations.SerializedName

data class AuthToken(
        @SerializedName("id_token")
        val accessToken: String?,
        @SerializedName("refresh_token")
        val refreshToken: String?,
        @SerializedName("refresh_token_expires_in")
        val refreshExpiresIn: String?,
        @SerializedName("not_before")
        val notBefore: String?
)
