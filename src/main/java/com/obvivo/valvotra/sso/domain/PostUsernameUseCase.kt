/*
 * Declares sign-in by username and password for a company. Success carries the issued token, while
 * OnError holds no cause, so all failures look alike.
 */
package com.obvivo.valvotra.sso.domain

import com.obvivo.valvotra.api.Token
import com.obvivo.valvotra.domain.UseCase
import com.obvivo.valvotra.sso.model.CompanyAuth

interface PostUsernameUseCase : UseCase<PostUsernameUseCase.Result> {
    fun execute(company: CompanyAuth.UserPasswordAuth, username: String, password: String)

    sealed class Result {
        data class OnSuccess(val token: Token) : Result()
        object OnError : Result()
    }
}
