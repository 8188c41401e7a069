package com.obvivo.valvotra.schedule.domain.interactor

import com.obvivo.valvotra.domain.UseCase

/**
 * UseCase interface for fetching the schedule from the remote source.
 *
 * Clients must invoke [execute] to initiate the call.
 */
interface GetScheduleFromRemoteUseCase : UseCase<GetScheduleFromRemoteUseCase.Result> {

    /**
     * A call ends in one of four outcomes, with pending and timeout besides success and error.
     * None of them carries data.
     */
    sealed class Result {
        object OnSuccess : Result()
        object OnPending : Result()
        object OnTimeout : Result()
        object OnError : Result()
    }

    /**
     * Executes the use case.
     */
    fun execute(forceRefresh: Boolean)
}
