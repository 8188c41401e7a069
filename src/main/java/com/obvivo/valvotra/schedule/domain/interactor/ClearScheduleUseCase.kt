package com.obvivo.valvotra.schedule.domain.interactor

import com.obvivo.valvotra.domain.UseCase

/**
 * UseCase interface for clearing the schedule.
 */
interface ClearScheduleUseCase : UseCase<ClearScheduleUseCase.Result> {

    /**
     * Neither outcome carries data, so callers learn only success or failure.
     */
    sealed class Result {
        object OnSuccess : Result()
        object OnError : Result()
    }

    /**
     * Executes the use case.
     */
    fun execute()
}
