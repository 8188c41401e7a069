/*
 * Sends a punch with the device position to the repository, carrying either a justification or a
 * detail. The two execute overloads differ only in which of the two they pass; the other is null.
 * This class posts nothing to liveData: success only logs and failure only prints the stack trace.
 */
package com.obvivo.valvotra.schedule.domain.interactor

import android.util.Log
import com.obvivo.valvotra.domain.BaseUseCase
import com.obvivo.valvotra.schedule.domain.model.Detail
import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository
import javax.inject.Inject

class PerformPunchUsecaseImpl @Inject constructor(private val repository: ScheduleRepository) :
    BaseUseCase<PerformPunchUseCase.Result>(), PerformPunchUseCase {

    override fun execute(justification: String, latitude: Float, longitude: Float) {
        // The justification path always sends geofenceWarning as false.
        doPunch(null, justification, latitude, longitude, false)
    }

    override fun execute(detail: Detail, latitude: Float, longitude: Float, geofenceWarning:Boolean) {
        doPunch(detail, null, latitude, longitude, geofenceWarning)
    }

    private fun doPunch(
        detail: Detail?,
        justification: String?,
        latitude: Float, longitude: Float, geofenceWarning:Boolean
    ) {
        // The subscription is passed to track.
        repository.performPunch(detail, justification, latitude, longitude, geofenceWarning)
            .subscribe({
                success()
            }, {
                failure(it)
            })
            .let { track(it) }
    }

    fun success() {
        Log.i("punchusecase", "success")
    }

    fun failure(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
