/*
 * Gives the schedule layer a remote data source that forwards punches and schedule refreshes to
 * the injected ScheduleRemote. Reading the schedule remotely always goes through refreshSchedule.
 */
package com.obvivo.valvotra.schedule.data.store

import com.obvivo.valvotra.di.PerUserSession
import com.obvivo.valvotra.schedule.data.model.PunchEntity
import com.obvivo.valvotra.schedule.data.model.ScheduleRefresh
import com.obvivo.valvotra.schedule.data.model.ShiftEntity
import com.obvivo.valvotra.schedule.data.repository.ScheduleRemote
import com.obvivo.valvotra.schedule.remote.model.PunchModel
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

@PerUserSession
open class ScheduleRemoteDataStore @Inject constructor(
        private val scheduleRemote: ScheduleRemote) {

    /**
     * The Retrofit Response wrapper lets the caller read the HTTP status and body instead of only
     * the parsed PunchModel.
     */
    open fun performPunch(punch: PunchEntity): Single<Response<PunchModel>> =
            scheduleRemote.performPunch(punch)

    /**
     * Throws UnsupportedOperationException on every call, before any Observable is created.
     */
    fun getSchedule(): Observable<MutableList<ShiftEntity>> =
            throw UnsupportedOperationException()

    /**
     * Delegates to the remote getSchedule and yields a ScheduleRefresh.
     */
    open fun refreshSchedule(): Single<ScheduleRefresh> =
            scheduleRemote.getSchedule()

}
