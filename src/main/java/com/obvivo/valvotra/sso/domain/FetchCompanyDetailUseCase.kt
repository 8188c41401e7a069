/*
 * Declares a use case that loads a company's auth setup by id and reports either the CompanyAuth
 * or a bare error.
 */
package com.obvivo.valvotra.sso.domain

import com.obvivo.valvotra.domain.UseCase
import com.obvivo.valvotra.sso.model.CompanyAuth

interface FetchCompanyDetailUseCase : UseCase<FetchCompanyDetailUseCase.Result> {

    sealed class Result {
        data class OnSuccess(val companyAuth: CompanyAuth) : Result()
        object OnError : Result()
    }

    fun execute(id: Int)
}
