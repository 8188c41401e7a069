/*
 * Refreshes the schedule and posts one Result to the inherited liveData, from whichever comes
 * first: a true refresh result, a value from the invalidation subject, or the 15-second timer.
 * execute builds this race and hands the subscription to track. success maps the winning Boolean
 * to a Result, and failure maps the error class.
 */
package com.obvivo.valvotra.schedule.domain.interactor

import com.obvivo.valvotra.domain.BaseUseCase
import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

private const val TAG = "GetScheduleFromApi"

class GetScheduleFromRemoteUseCaseImpl @Inject constructor(
    private val repository: ScheduleRepository,
    @Named("invalidateScheduleSubject") private val invalidateScheduleSubject: Subject<Boolean>
) : BaseUseCase<GetScheduleFromRemoteUseCase.Result>(),
    GetScheduleFromRemoteUseCase {

    override fun execute(forceRefresh: Boolean) {
        // Emits false after 15 seconds unless the schedule is invalidated first
        val timeOut = Observable.merge(
            Observable.timer(15, TimeUnit.SECONDS).map { false },
            invalidateScheduleSubject
        ).take(1)
        // A false refresh result is filtered out, so only true can win here; after a false, the
        // outcome comes from the subject or the timer.
        repository.refreshSchedule(forceRefresh)
            .filter { it }
            .toObservable()
            .run {
                // take(1) keeps the first item and disposes the other sources; an error from any
                // source before that item goes to failure.
                Observable.merge(timeOut, this)
                    .take(1)
            }
            .subscribe({ success(it) }, { failure(it) })
            .let { track(it) }
    }

    fun success(success: Boolean) {
        // false comes from the timer or from the subject, so it reports OnPending rather than an
        // error.
        if (success) {
            liveData.postValue(GetScheduleFromRemoteUseCase.Result.OnSuccess)
        } else {
            liveData.postValue(GetScheduleFromRemoteUseCase.Result.OnPending)
        }
    }

    fun failure(throwable: Throwable) {
        // A java.lang.Error gives OnTimeout, an IOException gives OnError without logging, and
        // anything else is printed and gives OnError.
        when (throwable) {
            is Error -> {
                liveData.postValue(GetScheduleFromRemoteUseCase.Result.OnTimeout)
            }
            is IOException -> {
                liveData.postValue(GetScheduleFromRemoteUseCase.Result.OnError)
            }
            else -> {
                throwable.printStackTrace()
                liveData.postValue(GetScheduleFromRemoteUseCase.Result.OnError)
            }
        }
    }
}
