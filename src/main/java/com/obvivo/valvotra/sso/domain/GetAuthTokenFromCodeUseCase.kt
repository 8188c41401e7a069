/*
 * Declares a use case that exchanges an authorization code and redirect for tokens; success
 * carries the company id, access token and a refresh token that may be null.
 */
package com.obvivo.valvotra.sso.domain

import com.obvivo.valvotra.domain.UseCase

interface GetAuthTokenFromCodeUseCase : UseCase<GetAuthTokenFromCodeUseCase.Result> {

    sealed class Result {
        data class OnSuccess(val companyId: Int, val accessToken: String, val refreshToken: String?) :
            Result()

        object OnError : Result()
    }

    fun execute(companyId: Int, code: String, redirect: String)
}
