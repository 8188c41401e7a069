/*
 * Declares the schedule data contract that use cases work against. Reads are Flowable streams of
 * the schedule, of one shift by uid and of the last punch time. Refresh, punch and clear are
 * one-shot Rx operations.
 */
package com.obvivo.valvotra.schedule.domain.repository

import com.obvivo.valvotra.schedule.domain.model.Detail
import com.obvivo.valvotra.schedule.domain.model.Schedule
import com.obvivo.valvotra.schedule.domain.model.Shift

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

import java.util.Date

interface ScheduleRepository {
    fun getSchedule(): Flowable<Schedule>
    fun getLastPunchTime(): Flowable<Date>
    /**
     * A Maybe lets a refresh finish with a Boolean or with no value at all.
     */
    fun refreshSchedule(forceRefresh: Boolean): Maybe<Boolean>
    fun getShift(uid: String): Flowable<Shift>
    fun performPunch(detail: Detail?, justification: String?, latitude: Float, longitude: Float, geofenceWarning: Boolean): Completable
    fun clearSchedule(): Completable
    fun onScheduledInvalidated()
    fun stop()
    fun invalidate()
}
