/*
 * Reads the most recent punch time from ScheduleRepository and posts each emitted Date to the
 * LiveData held by BaseUseCase. Errors are only printed, so observers get nothing when the stream
 * fails.
 */
package com.obvivo.valvotra.schedule.domain.interactor

import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.domain.BaseUseCase
import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository
import java.util.Date
import javax.inject.Inject

class GetLastPunchTimeTimeUseCaseImpl @Inject constructor(
        private val repository: ScheduleRepository)
    : BaseUseCase<Date>(), GetLastPunchTimeUseCase {

    override fun execute() {
        val disposable = repository.getLastPunchTime()
                .subscribe({ success(it) }, { failure(it) })
        track(disposable)
    }

    fun success(date: Date) {
        // postValue can be called from any thread; if several dates arrive before the main thread
        // runs, observers see only the last one.
        mutableLiveData.postValue(date)
    }

    fun failure(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Exposes the base class's mutableLiveData itself, so observers and success share one
     * instance.
     */
    override val liveData: MutableLiveData<Date>
            get() = mutableLiveData
}
