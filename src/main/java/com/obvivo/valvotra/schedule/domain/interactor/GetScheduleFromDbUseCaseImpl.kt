/*
 * Streams the stored Schedule from ScheduleRepository and turns each settled value into a
 * GetScheduleFromDbUseCase.Result posted to the base class's LiveData. A repository error becomes
 * OnError, and the throwable itself is dropped.
 */
package com.obvivo.valvotra.schedule.domain.interactor

import com.obvivo.valvotra.domain.BaseUseCase
import com.obvivo.valvotra.schedule.domain.model.Schedule
import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject

private const val TAG = "GetScheduleFromDb"

class GetScheduleFromDbUseCaseImpl @Inject constructor(
        private val repository: ScheduleRepository)
    : BaseUseCase<GetScheduleFromDbUseCase.Result>(), GetScheduleFromDbUseCase {

    override fun execute() {
        // debounce lets a value through only after 10 ms pass with no newer emission; with
        // emissions at 0 ms and 4 ms, only the 4 ms schedule is posted, at about 14 ms.
        val disposable = repository.getSchedule()
                .debounce(10, TimeUnit.MILLISECONDS)
                .subscribe(::success, ::failure)
        track(disposable)
    }

    fun success(results: Schedule) {
        mutableLiveData.postValue(GetScheduleFromDbUseCase.Result.OnSuccess(results))
    }

    fun failure(throwable: Throwable) {
        mutableLiveData.postValue(GetScheduleFromDbUseCase.Result.OnError)
    }
}
