/*
 * Loads one shift by id from the repository and posts it to the inherited liveData as OnSuccess.
 * When the lookup fails, it prints the stack trace and posts OnError instead. The subscription is
 * passed to track.
 */
package com.obvivo.valvotra.schedule.domain.interactor

import com.obvivo.valvotra.domain.BaseUseCase
import com.obvivo.valvotra.schedule.domain.model.Shift
import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository
import javax.inject.Inject

class GetShiftUseCaseImpl @Inject constructor(private val repository: ScheduleRepository) :
    BaseUseCase<GetShiftUseCase.Result>(), GetShiftUseCase {

    override fun execute(uid: String) {
        repository.getShift(uid)
            .subscribe({
                success(it)
            }, {
                failure(it)
            })
            .let { track(it) }
    }

    fun success(result: Shift) {
        liveData.postValue(GetShiftUseCase.Result.OnSuccess(result))
    }

    fun failure(throwable: Throwable) {
        throwable.printStackTrace()
        liveData.postValue(GetShiftUseCase.Result.OnError)
    }
}
