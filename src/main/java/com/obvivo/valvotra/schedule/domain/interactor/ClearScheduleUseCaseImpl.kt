/*
 * Clears the stored schedule through ScheduleRepository when execute is called. Neither outcome
 * posts a ClearScheduleUseCase.Result: success writes a log line and failure prints the stack
 * trace.
 */
package com.obvivo.valvotra.schedule.domain.interactor

import android.util.Log
import com.obvivo.valvotra.domain.BaseUseCase
import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository
import javax.inject.Inject

class ClearScheduleUseCaseImpl @Inject constructor(
        private val repository: ScheduleRepository)
    : BaseUseCase<ClearScheduleUseCase.Result>(), ClearScheduleUseCase {

    override fun execute() {
        val disposable = repository.clearSchedule()
                .subscribe({ success() }, { failure(it) })
        // Passes the subscription to BaseUseCase's track.
        track(disposable)
    }

    fun success() {
        Log.i("ClearScheduleUseCase", "success")
    }

    fun failure(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
