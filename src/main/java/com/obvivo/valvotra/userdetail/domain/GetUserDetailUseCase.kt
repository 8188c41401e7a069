/*
 * Defines the user-detail use case, whose execute() yields either a built detail model or a bare
 * error result.
 */
package com.obvivo.valvotra.userdetail.domain

import com.obvivo.valvotra.domain.UseCase
import com.obvivo.valvotra.userdetail.model.UserDetailModel

interface GetUserDetailUseCase: UseCase<GetUserDetailUseCase.Result> {
    fun execute()

    sealed class Result {
        data class OnSuccess(val user: UserDetailModel) : Result()
        object OnError : Result()
    }

}
