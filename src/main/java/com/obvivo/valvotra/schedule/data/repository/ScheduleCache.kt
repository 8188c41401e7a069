/*
 * Declares the local store for shifts, the flag allowing unscheduled punches, and punch records.
 * Reads come back as Flowable streams or one-shot Singles, and most writes as Completables.
 * updatePunchState and invalidateSchedule return no stream, and there are separate clears for
 * punches, shifts and shift details besides clearSchedule.
 */
package com.obvivo.valvotra.schedule.data.repository

import com.obvivo.valvotra.schedule.data.model.PunchEntity
import com.obvivo.valvotra.schedule.data.model.ScheduleEntity
import com.obvivo.valvotra.schedule.data.model.ShiftEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import java.util.Date

interface ScheduleCache {
    fun getSchedule(): Flowable<List<ShiftEntity>>
    fun allowUnscheduled(): Flowable<Boolean>
    fun getShift(uid: String): Flowable<ShiftEntity>
    fun saveSchedule(schedule: ScheduleEntity): Completable
    fun getLastPunchTime(): Flowable<Date>
    fun clearSchedule(): Completable
    fun isCacheStale(): Single<Boolean>
    fun performPunch(punch: PunchEntity): Completable
    fun updatePunchState(punch: PunchEntity, state: String)
    fun getFailedPunches(): Single<List<PunchEntity>>
    fun invalidateSchedule()
    fun getPunchForDetail(detailUid: String): Single<PunchEntity>

    fun clearPunches(): Completable
    fun clearShifts(): Completable
    fun clearShiftDetails(): Completable
}
