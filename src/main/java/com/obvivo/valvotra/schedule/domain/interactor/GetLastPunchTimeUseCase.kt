package com.obvivo.valvotra.schedule.domain.interactor

import com.obvivo.valvotra.domain.UseCase
import java.util.Date

/**
 * UseCase interface for returning the date of the most recent punch.
 *
 * Clients of this interface must subscribe to the [getLiveData] LiveData and invoke
 * [execute] to receive the desired result.
 */
interface GetLastPunchTimeUseCase : UseCase<Date> {

    /**
     * Executes the use case.
     */
    fun execute()
}
