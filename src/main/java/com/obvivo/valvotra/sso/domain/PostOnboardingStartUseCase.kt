/*
 * Declares a use case that takes no input and reports either the Channel it produced or a bare
 * error.
 */
package com.obvivo.valvotra.sso.domain

import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.domain.UseCase

interface PostOnboardingStartUseCase : UseCase<PostOnboardingStartUseCase.Result> {
    fun execute()

    sealed class Result {
        data class OnSuccess(val channel: Channel) : Result()

        object OnError : Result()
    }
}
