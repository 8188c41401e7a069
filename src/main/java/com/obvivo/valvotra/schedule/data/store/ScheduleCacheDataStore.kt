/*
 * Gives the schedule layer one local data source by forwarding every call to the injected
 * ScheduleCache, so schedule, shift and punch reads and writes all land in that cache. Reads come
 * back as Flowable for values that can change over time (schedule, shift, last punch time,
 * unscheduled flag) and Single for one-off answers. The two punch-outcome methods differ only in
 * the state string they pass to the cache.
 */
package com.obvivo.valvotra.schedule.data.store

import com.obvivo.valvotra.di.PerUserSession
import com.obvivo.valvotra.schedule.data.model.PunchEntity
import com.obvivo.valvotra.schedule.data.model.ScheduleEntity
import com.obvivo.valvotra.schedule.data.model.ShiftEntity
import com.obvivo.valvotra.schedule.data.repository.ScheduleCache
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

@PerUserSession
open class ScheduleCacheDataStore @Inject constructor(
        private val scheduleCache: ScheduleCache) {

    /**
     * Emits a single answer rather than a stream, so callers can check it once before deciding
     * whether to refresh.
     */
    open fun isCacheStale(): Single<Boolean> =
            scheduleCache.isCacheStale()

    fun allowUnscheduled(): Flowable<Boolean> =
            scheduleCache.allowUnscheduled()

    fun clearSchedule(): Completable =
            scheduleCache.clearSchedule()

    fun clearShifts(): Completable =
            scheduleCache.clearShifts()

    open fun saveSchedule(schedule: ScheduleEntity): Completable =
            scheduleCache.saveSchedule(schedule)

    fun getSchedule(): Flowable<List<ShiftEntity>> =
            scheduleCache.getSchedule()

    fun getShift(uid: String): Flowable<ShiftEntity> =
            scheduleCache.getShift(uid)

    /**
     * Returns Unit, not a Completable, so there is nothing to subscribe to and the caller gets no
     * completion or error signal from here; persistFailedPunch below does the same with "failed".
     */
    open fun persistSuccessfulPunch(punch: PunchEntity) {
        scheduleCache.updatePunchState(punch, "success")
    }

    open fun performPunch(punch: PunchEntity): Completable =
            scheduleCache.performPunch(punch)

    open fun persistFailedPunch(punch: PunchEntity) {
        scheduleCache.updatePunchState(punch, "failed")
    }

    open fun getFailedPunches(): Single<List<PunchEntity>> =
            scheduleCache.getFailedPunches()

    fun getPunchForDetail(detailUid: String): Single<PunchEntity> =
            scheduleCache.getPunchForDetail(detailUid)

    fun getLastPunchTime(): Flowable<Date> =
            scheduleCache.getLastPunchTime()

    /**
     * Returns Unit directly, unlike clearSchedule, so no subscription is needed to trigger it.
     */
    fun invalidate(): Unit =
            scheduleCache.invalidateSchedule()
}
