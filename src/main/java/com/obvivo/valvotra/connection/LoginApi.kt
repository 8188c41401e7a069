/*
 * Retrofit declarations for two endpoints: one posts to get a Token and the other fetches the
 * current User, each sending the given Authorization header and emitting the raw Response once.
 */
package com.obvivo.valvotra.connection

import com.obvivo.valvotra.api.Token
import com.obvivo.valvotra.api.User

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginApi {

    @POST("/api/authenticate")
    fun getUserToken(
            @Header("Authorization") auth: String
    ): Single<Response<Token>>

    @GET("/api/users/me")
    fun getMe(
            @Header("Authorization") auth: String
    ): Single<Response<User>>

}
