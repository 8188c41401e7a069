/*
 * Stands in for the database-backed use case without touching any repository. At construction it
 * parses fixed timestamps into sample shifts and builds one punch detail, then collects the shifts
 * in goodList. Each execute call waits four seconds and then posts OnSuccess holding a Schedule
 * with no shifts and allowUnscheduled set to false.
 */
package com.obvivo.valvotra.schedule.domain.interactor

import com.obvivo.valvotra.domain.BaseUseCase
import com.obvivo.valvotra.schedule.domain.model.Detail
import com.obvivo.valvotra.schedule.domain.model.Location
import com.obvivo.valvotra.schedule.domain.model.Schedule
import com.obvivo.valvotra.schedule.domain.model.Shift
import com.obvivo.valvotra.schedule.domain.model.ShiftCategory
import com.obvivo.valvotra.schedule.domain.model.ShiftState
import io.reactivex.Completable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Mock [GetScheduleFromDbUseCase] that posts an empty schedule after a delay.
 */
class GetScheduleFromDbUseCaseMock @Inject constructor()
    : BaseUseCase<GetScheduleFromDbUseCase.Result>(), GetScheduleFromDbUseCase {

    /**
     * Kotlin runs property initializers top to bottom, so the parser must be declared above the
     * shifts that call it. Locale.US keeps the English day and month names parseable on devices
     * with another default locale. A string that does not match the pattern throws ParseException
     * while the mock is being constructed.
     */
    private val parser = SimpleDateFormat("EEE MMM d HH:mm:ss zzz yyyy", Locale.US)

    //Aug 14
    private val shift1 = Shift(uid = "1",
                               title = "8H: Electronics",
                               details = emptyList(),
                               location = Location.NamedLocation("Target", "1234 Lakeline"),
                               startTime = parser.parse("Wed Aug 14 08:00:00 CDT 2018"),
                               endTime = parser.parse("Wed Aug 14 17:00:00 CDT 2018"),
                               category = ShiftCategory.Shift)

    //Aug 15
    private val unscheduledShift = Shift(uid = "123",
                                         title = "unscheduled!!!",
                                         details = emptyList(),
                                         location = Location.NamedLocation("Target", "1234 Lakeline"),
                                         startTime = parser.parse("Wed Aug 15 08:00:00 CDT 2018"),
                                         endTime = parser.parse("Wed Aug 15 17:00:00 CDT 2018"),
                                         category = ShiftCategory.Shift)

    /**
     * Every time field is a Date() taken at construction, so both punch windows are zero length:
     * startTime equals endTime. Its uid "123" is also used by two shifts, just as
     * shift1 and shift2 share "1".
     */
    private val missedPunch = Detail.PunchDetail(uid = "123",
                                                 shiftUid = "1",
                                                 title = "4H: Electronics",
                                                 description = "description",
                                                 buttonText = "button text",
                                                 icon = "route",
                                                 state = ShiftState.Error(Date()),
                                                 startTime = Date(),
                                                 endTime = Date(),
                                                 availableStartTime = Date(),
                                                 availableEndTime = Date(),
                                                 meta = "so meta",
                                                 outOfOrder = false,
                                                 position = 0,
                                                 location = null)

    //Aug 15
    private val badShift = Shift(uid = "123",
                                 title = "Shift!!!",
                                 details = emptyList(),
                                 location = Location.NamedLocation("Target", "1234 Lakeline"),
                                 startTime = parser.parse("Wed Aug 15 08:00:00 CDT 2018"),
                                 endTime = parser.parse("Wed Aug 15 17:00:00 CDT 2018"),
                                 category = ShiftCategory.Shift)

    //Aug 19
    private val shift2 = Shift(uid = "1",
                               title = "8H: Electronics",
                               details = listOf(missedPunch),
                               location = Location.NamedLocation("Target", "1234 Lakeline"),
                               startTime = parser.parse("Sun Aug 19 08:00:00 CDT 2018"),
                               endTime = parser.parse("Sun Aug 19 17:00:00 CDT 2018"),
                               category = ShiftCategory.Shift)

    /**
     * badShift and unscheduledShift have the same uid, start and end times and differ only in
     * title. Only shift2 carries a detail, the missedPunch.
     */
    private val goodList = listOf(shift1, badShift, unscheduledShift, shift2)

    override fun execute() {
        // Completable.timer fires on RxJava's computation scheduler by default, so the callback
        // runs off the main thread and postValue is needed. Calling setValue there would throw.
        // Each call starts its own timer, so two calls post twice.
        Completable.timer(4L, TimeUnit.SECONDS)
                .subscribe {
                    mutableLiveData.postValue(GetScheduleFromDbUseCase.Result.OnSuccess(Schedule(
                            shifts = emptyList(), allowUnscheduled = false)))
                }
    }
}
