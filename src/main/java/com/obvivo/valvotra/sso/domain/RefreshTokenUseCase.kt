/*
 * Declares refreshing a company's auth token. OnSuccess returns the company id given to execute
 * together with the new token.
 */
package com.obvivo.valvotra.sso.domain

import com.obvivo.valvotra.domain.UseCase
import com.obvivo.valvotra.sso.model.AuthToken

interface RefreshTokenUseCase : UseCase<RefreshTokenUseCase.Result> {
    fun execute(companyId: Int, refreshToken: String)

    sealed class Result {
        data class OnSuccess(val companyId: Int, val authToken: AuthToken) : Result()
        object OnError : Result()
    }
}
