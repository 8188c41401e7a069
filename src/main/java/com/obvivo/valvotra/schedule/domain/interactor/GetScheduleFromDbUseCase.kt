package com.obvivo.valvotra.schedule.domain.interactor

import com.obvivo.valvotra.domain.UseCase
import com.obvivo.valvotra.schedule.domain.model.Schedule

/**
 * UseCase interface for returning the stored [Schedule].
 *
 * Clients of this interface must subscribe to the [getLiveData] LiveData and invoke [execute] to receive the desired result.
 */
interface GetScheduleFromDbUseCase : UseCase<GetScheduleFromDbUseCase.Result> {

    /**
     * OnSuccess carries the loaded Schedule. OnError has no payload, so observers cannot tell why
     * loading failed.
     */
    sealed class Result {
        data class OnSuccess(val schedule: Schedule) : Result()
        object OnError : Result()
    }

    /**
     * Executes the use case.
     */
    fun execute()
}
