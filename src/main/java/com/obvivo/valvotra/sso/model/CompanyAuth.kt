/*
 * Models how a company's users sign in, as a sealed hierarchy so that a `when` over `CompanyAuth`
 * must handle every variant. The `Oauth` branch adds a client id, endpoints and login texts. Its
 * `Azure` and `Auth0` leaves turn `authUrl` into an authorization-code request URI, each with its
 * own query parameters. `MobileAuth` and `UserPasswordAuth` carry only id, name and image.
 * `@Parcelize` on the leaf classes lets them travel in a `Bundle` or `Intent`.
 */
package com.obvivo.valvotra.sso.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All detailed information about company organization
 */
sealed class CompanyAuth(
    open val id: Int,
    open val name: String,
    open val imageUrl: String
) {
    /**
     * Company auth info with all info needed for oauth authorization
     * @param defaultLoginText   The default text to be used for this in the login form.
     * @param customLoginText  The custom text to be used for this in the login form.
     */
    sealed class Oauth(
        override val id: Int,
        override val name: String,
        override val imageUrl: String,
        open val clientId: String,
        open val authUrl: String,
        open val tokenUrl: String,
        open val defaultLoginText: String?,
        open val customLoginText: String?
    ) : CompanyAuth(id, name, imageUrl), Parcelable {

        /**
         * `getAuthUri` adds its parameters after any query already in `authUrl`, and `Uri.Builder`
         * encodes each value. The state is the company id as decimal text, so id 42 gives
         * `state=42`, and the redirect handler can read it back. `tokenUrl` is not used when
         * building this URI.
         */
        @Parcelize
        data class Azure(
            override val id: Int,
            override val name: String,
            override val imageUrl: String,
            override val clientId: String,
            override val authUrl: String,
            override val tokenUrl: String,
            override val defaultLoginText: String?,
            override val customLoginText: String?
        ) : Oauth(
            id,
            name,
            imageUrl,
            clientId,
            authUrl,
            tokenUrl,
            defaultLoginText,
            customLoginText
        ), Parcelable {

            /**
             * Azure authorization
             * */
            fun getAuthUri(redirect: String): Uri =
                Uri.parse(authUrl).buildUpon()
                    .appendQueryParameter("client_id", clientId)
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("redirect_uri", redirect)
                    .appendQueryParameter("response_mode", "query")
                    .appendQueryParameter("state", id.toString())
                    .build()
        }

        /**
         * Like `Azure`, but the request also names the Auth0 `connection` and adds PKCE. The
         * caller must supply a challenge that fits the fixed `S256` method: under PKCE, the
         * base64url SHA-256 of a verifier that the caller keeps for the token exchange. The scope
         * asks for OpenID identity plus `offline_access`, which requests a refresh token.
         */
        @Parcelize
        data class Auth0(
            override val id: Int,
            override val name: String,
            override val imageUrl: String,
            override val clientId: String,
            override val authUrl: String,
            override val tokenUrl: String,
            override val defaultLoginText: String?,
            override val customLoginText: String?,
            val connection: String
        ) : Oauth(
            id,
            name,
            imageUrl,
            clientId,
            authUrl,
            tokenUrl,
            defaultLoginText,
            customLoginText
        ), Parcelable {

            /**
             * Oauth authentication for Auth0 identity platform.
             */
            fun getAuthUri(redirect: String, challenge: String): Uri =
                Uri.parse(authUrl).buildUpon()
                    .appendQueryParameter("client_id", clientId)
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("redirect_uri", redirect)
                    .appendQueryParameter("response_mode", "query")
                    .appendQueryParameter("state", id.toString())
                    .appendQueryParameter("connection", connection)
                    .appendQueryParameter("code_challenge", challenge)
                    .appendQueryParameter("code_challenge_method", "S256")
                    .appendQueryParameter("scope", "offline_access openid")
                    .build()
        }
    }

    /**
     * Mobile organization authorization.
     */
    @Parcelize
    data class MobileAuth(
        override val id: Int,
        override val name: String,
        override val imageUrl: String
    ) : CompanyAuth(id, name, imageUrl), Parcelable

    /**
     * Has the same fields as `MobileAuth`, so the class alone tells the two apart. Data class
     * equality also checks the class, so a `MobileAuth` and a `UserPasswordAuth` with equal values
     * are not equal.
     */
    @Parcelize
    data class UserPasswordAuth(
        override val id: Int,
        override val name: String,
        override val imageUrl: String
    ) : CompanyAuth(id, name, imageUrl), Parcelable
}
