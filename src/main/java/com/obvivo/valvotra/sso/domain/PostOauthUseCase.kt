/*
 * Declares a use case that authenticates a company with an identity token and reports either a
 * Token or a bare error.
 */
package com.obvivo.valvotra.sso.domain

import com.obvivo.valvotra.api.Token
import com.obvivo.valvotra.domain.UseCase

interface PostOauthUseCase : UseCase<PostOauthUseCase.Result> {

    fun execute(companyId: Int, idToken: String)

    sealed class Result {
        data class OnSuccess(val token: Token) : Result()

        object OnError : Result()
    }
}
