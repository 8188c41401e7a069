/*
 * Fetches the user's schedule and posts punches through ObvivoApiInterface, converting between
 * remote models and entities with the injected mappers. getSchedule turns the HTTP status into a
 * ScheduleRefresh value: 200 carries the mapped content, 202 means pending, and any other code,
 * such as 404 or 500, means error.
 */
package com.obvivo.valvotra.schedule.remote

import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.di.PerUserSession
import com.obvivo.valvotra.schedule.data.model.PunchEntity
import com.obvivo.valvotra.schedule.data.model.ScheduleRefresh
import com.obvivo.valvotra.schedule.data.repository.ScheduleRemote
import com.obvivo.valvotra.schedule.remote.mapper.PunchModelMapper
import com.obvivo.valvotra.schedule.remote.mapper.ScheduleModelMapper
import com.obvivo.valvotra.schedule.remote.model.PunchModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Response

@PerUserSession
class ScheduleRemoteImpl @Inject constructor(
        private val obvivoApiInterface: ObvivoApiInterface,
        private val scheduleModelMapper: ScheduleModelMapper,
        private val punchModelMapper: PunchModelMapper
): ScheduleRemote {
    override fun getSchedule(): Single<ScheduleRefresh> {
        // The request is subscribed on the IO scheduler; a failed call never reaches flatMap and
        // ends the Single with an error.
        return obvivoApiInterface.getSchedule()
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    when (response.code()) {
                        200 -> {
                            // A 200 with no body throws here, which also ends the Single with an
                            // error.
                            val scheduleModel = response.body()!!
                            val scheduleEntity = scheduleModelMapper.mapFromModel(scheduleModel)
                            Single.just(ScheduleRefresh.Content(scheduleEntity))
                        }
                        202 -> Single.just(ScheduleRefresh.Pending)
                        else -> Single.just(ScheduleRefresh.Error)
                    }
                }
    }

    /**
     * Returns the raw Response, leaving status handling and threading to the caller.
     */
    override fun performPunch(punch: PunchEntity): Single<Response<PunchModel>> = obvivoApiInterface.postPunch(punchModelMapper.mapToModel(punch))
}
