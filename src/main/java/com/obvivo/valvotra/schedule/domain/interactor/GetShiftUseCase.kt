package com.obvivo.valvotra.schedule.domain.interactor

import com.obvivo.valvotra.domain.UseCase
import com.obvivo.valvotra.schedule.domain.model.Shift

/**
 * Get a single shift
 */
interface GetShiftUseCase : UseCase<GetShiftUseCase.Result> {

    /**
     * Fetches the shift for the given id.
     * Shift data will arrive in LiveData flow.
     * @param uid Identifier of the shift to fetch
     */
    fun execute(uid: String)

    /**
     * Results posted to the LiveData. OnSuccess carries the fetched shift and OnError carries no
     * cause.
     */
    sealed class Result {
        data class OnSuccess(val shift: Shift) : Result()
        object OnError : Result()
    }
}
