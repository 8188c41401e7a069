/*
 * Declares the network side of the schedule: fetching a refresh result and sending one punch.
 */
package com.obvivo.valvotra.schedule.data.repository

import com.obvivo.valvotra.schedule.data.model.PunchEntity
import com.obvivo.valvotra.schedule.data.model.ScheduleRefresh
import com.obvivo.valvotra.schedule.remote.model.PunchModel

import io.reactivex.Single

import retrofit2.Response

interface ScheduleRemote {
    fun getSchedule(): Single<ScheduleRefresh>
    /**
     * The full Retrofit Response is returned, so callers read the body themselves.
     */
    fun performPunch(punch: PunchEntity): Single<Response<PunchModel>>
}
