/*
 * Stands in for the schedule backend with generated data and a scripted series of refresh results.
 * Two shifts are built once at construction and reused by every getSchedule call, which hands them
 * out only on its second call. Every other call reports Pending, and from the third call on each
 * one also schedules an invalidation pushed through the injected subject five seconds later. Punch
 * submissions always fail, and schedule results arrive after a one-second delay on the io
 * scheduler.
 */
package com.obvivo.valvotra.schedule.remote.mock

import android.util.Log

import com.obvivo.valvotra.schedule.data.model.PunchEntity
import com.obvivo.valvotra.schedule.data.model.ScheduleEntity
import com.obvivo.valvotra.schedule.data.model.ScheduleRefresh
import com.obvivo.valvotra.schedule.data.model.ShiftDetailEntity
import com.obvivo.valvotra.schedule.data.model.ShiftEntity
import com.obvivo.valvotra.schedule.data.repository.ScheduleRemote
import com.obvivo.valvotra.schedule.remote.model.PunchModel
import com.obvivo.valvotra.schedule.remote.model.PunchState

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

import java.util.Calendar
import java.util.Random
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Response

class ScheduleMockRemoteImpl @Inject constructor(
    @Named("invalidateScheduleSubject") private val invalidateScheduleSubject: Subject<Boolean>
) : ScheduleRemote {
    /**
     * Counts getSchedule calls rather than subscriptions, because it is read and bumped while the
     * Single is being built.
     */
    private var attempt = 0
    val shifts = generateShifts(2)
    private var timer: Disposable? = null

    override fun getSchedule(): Single<ScheduleRefresh> {
        Log.i("mockuser", "Attempt $attempt")
        val fakeResponse = ScheduleRefresh.Content(ScheduleEntity(shifts.toList(), true))
        val fakePending = ScheduleRefresh.Pending

        // First call is pending, second returns the schedule, later calls are pending
        // and trigger an invalidation after a delay.
        val result: Single<ScheduleRefresh> = when (attempt) {
            0 -> Single.just(fakePending)
            1 -> Single.just(fakeResponse)
            else -> {
                // Disposing first keeps at most one invalidation outstanding, so two calls within
                // five seconds give a single emission five seconds after the later call.
                timer?.dispose()
                // The timer starts now, at call time, even if the returned Single is never
                // subscribed.
                timer = Completable.timer(5, TimeUnit.SECONDS).subscribe {
                    Log.i("mockuser", "Sending FCM")
                    invalidateScheduleSubject.onNext(true)
                }
                Single.just(fakePending)
            }
        }

        // The branch is fixed before the delay, so each call's outcome is set here and the
        // one-second timer only delays delivery.
        attempt++
        return Single.timer(1, TimeUnit.SECONDS).flatMap { result }
            .subscribeOn(Schedulers.io())
    }

    /**
     * This never emits, so the 1 ms timeout always ends it with a TimeoutException error.
     */
    override fun performPunch(punch: PunchEntity): Single<Response<PunchModel>> =
        Single.never<Response<PunchModel>>().timeout(1, TimeUnit.MILLISECONDS)


    /**
     * The calendar is shared with generateDetailsForShift, which moves it 20 minutes forward, so
     * with the one-day step below shift 1 starts now and shift 2 starts one day and 20 minutes
     * later.
     */
    private fun generateShifts(count: Int): List<ShiftEntity> {
        val shifts = mutableListOf<ShiftEntity>()
        // Picks one random number from 1 to 1000, so every shift in this list gets the same title.
        val seed = (1..1000).shuffled().last()
        var calendar = Calendar.getInstance()

        for (i in 1..count) {
            val uid = UUID.randomUUID().toString()
            val title = "shift $seed"
            val startTime = calendar.time

            val details = generateDetailsForShift(uid, calendar)
            val shift = ShiftEntity(uid, title, null, startTime, null, details, null, count)
            shifts += shift
            calendar.add(Calendar.DATE, 1)
        }

        return shifts
    }

    private fun generateDetailsForShift(shiftUid: String, calendar: Calendar): Set<ShiftDetailEntity> {
        val details = mutableSetOf<ShiftDetailEntity>()
        val seed = (1..1000).shuffled().last()
        // Builds four details five minutes apart, starting at the calendar's current time, with
        // order values 0 to 3 taken from i - 1.
        for (i in 1..4) {
            val uid = UUID.randomUUID().toString()
            val title = "punch $seed"
            val state = PunchState.Available
            val hint = calendar.time
            val imageHint = Random().nextBoolean()
            details += ShiftDetailEntity(
                shiftUid, uid, title, state, null, null, null, null,
                hint, null, null, null, null, null, i - 1, imageHint,
                "http://google.com",
                "https://www.google.com/maps"
            )
            calendar.add(Calendar.MINUTE, 5)
        }
        return details
    }

    private fun generatePunch(punchUid: String, shiftDetailUid: String) = PunchModel(
        null, null, null, "comment",
        shiftDetailUid, null, null, false
    )

    private fun generateUnscheduledShift(shiftDetailUid: String): ShiftEntity {
        val shiftUid = UUID.randomUUID().toString()
        return ShiftEntity(
            shiftUid, "unscheduled punch", null, null, null,
            setOf(generateUnscheduledDetail(shiftUid, shiftDetailUid)), null, -1
        )
    }

    private fun generateUnscheduledDetail(shiftUid: String, shiftDetailUid: String) = ShiftDetailEntity(
        shiftUid, shiftDetailUid, "Unscheduled shift detail", PunchState.Success,
        null, null, null, null, null, null, null, null, null, null, 0, null, null, null
    )
}
