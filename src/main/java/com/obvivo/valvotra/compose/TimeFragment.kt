/*
 * Shows hour, five-minute and AM/PM wheels for choosing a future time on the day passed in the
 * "date" argument, and sends the result on `next`. The `calendar` field holds the last accepted
 * time. Each wheel change builds a candidate from a copy of it and either accepts it, updating the
 * text and `calendar`, or turns the wheels back to the stored time. Save sends that candidate and
 * cancel sends `Cancel`. The wheel fields are set in onViewCreated, so the wheel callbacks can
 * only run after it.
 */
package com.obvivo.valvotra.compose

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.aigestudio.wheelpicker.WheelPicker
import com.obvivo.valvotra.R
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimeFragment : Fragment() {

    companion object {
        private const val TAG = "TimeFrag"
    }

    /**
     * The fixed US locale keeps day names, month names and AM/PM in English whatever the device
     * language is.
     */
    private val dateFormat = SimpleDateFormat("EEE MMM d, h:mm a", Locale.US)
    /**
     * This is the last accepted time. calculateDate keeps its day, seconds and milliseconds and
     * only replaces the hour, minute and AM/PM.
     */
    private val calendar = Calendar.getInstance()

    private lateinit var dateText: TextView
    private lateinit var hourPicker: WheelPicker
    private lateinit var minutePicker: WheelPicker
    private lateinit var amPmPicker: WheelPicker
    /**
     * A PublishSubject, so subscribers only get save or cancel events sent after they subscribe.
     */
    val next: Subject<CalendarState> = PublishSubject.create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bulletin_schedule_time, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument and a value of 0 both throw, so the caller must pass nonzero epoch
        // milliseconds under "date".
        val date = Date(arguments?.getLong("date")?.takeIf { it != 0L }
            ?: throw IllegalStateException("Time not passed into fragment"))
        calendar.time = date
        view.findViewById<View?>(com.marketsource.repfirst.R.id.saveButton)?.setOnClickListener {
            next.onNext(CalendarState.CalendarDate(calculateDate().time))
        }
        view.findViewById<View?>(com.marketsource.repfirst.R.id.cancelButton)?.setOnClickListener {
            next.onNext(CalendarState.Cancel)
        }

        dateText = view.findViewById(com.marketsource.repfirst.R.id.dateText)
        hourPicker = view.findViewById(com.marketsource.repfirst.R.id.hourPicker)
        minutePicker = view.findViewById(com.marketsource.repfirst.R.id.minutePicker)
        amPmPicker = view.findViewById(com.marketsource.repfirst.R.id.amPmPicker)

        // A change on any wheel checks the whole combined time again, not just that wheel.
        hourPicker.setOnItemSelectedListener { _, _, _ ->
            handleTimeChangeRequest()
        }

        minutePicker.setOnItemSelectedListener { _, _, _ ->
            handleTimeChangeRequest()
        }

        amPmPicker.setOnItemSelectedListener { _, _, _ ->
            handleTimeChangeRequest()
        }

        // setTime may move `calendar` forward when the passed date is already past, so the text
        // below is formatted from `calendar`, not `date`.
        setTime(date)
        dateText.text = dateFormat.format(calendar.time)
    }

    private fun handleTimeChangeRequest() {
        val date = calculateDate()

        if (acceptNewTime(date)) {
            Log.v(TAG, "Accepting time $date")
            updateDateText(date)
            calendar.time = date
        } else {
            Log.v(TAG, "Rejecting time $date")
            // The copy is a new object, so setTime's identity check only rewrites `calendar` if
            // the stored time itself has passed in the meantime.
            setTime(Date(calendar.time.time))
        }
    }

    private fun acceptNewTime(date: Date): Boolean {
        val now = Date()
        return date.after(now)
    }

    private fun updateDateText(date: Date) {
        dateText.text = dateFormat.format(date)
    }

    /**
     * Calendar.HOUR runs 0–11, so wheel position 0 means 12. Example: positions hour 3, minute 8,
     * AM/PM 1 give 3:40 PM on the stored day.
     */
    private fun calculateDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = this.calendar.time
        calendar[Calendar.HOUR] = hourPicker.currentItemPosition
        calendar[Calendar.MINUTE] = minutePicker.currentItemPosition * 5
        calendar[Calendar.AM_PM] = amPmPicker.currentItemPosition
        return calendar.time
    }

    private fun setTime(_date: Date) {
        // A past time is replaced by the next 5-minute step after now, so the wheels never start in the past.
        val date = if (_date.before(Date())) {
            Date()
        } else {
            _date
        }

        val calendar = Calendar.getInstance()
        calendar.time = Date(date.time)
        // This is true only when the past date was replaced by now. It then rounds up and stores
        // the result.
        if (date !== _date) {
            // 3:42 adds 3 and becomes 3:45. 3:40 adds a full 5 and also becomes 3:45, so the
            // result is always later than now.
            calendar.add(Calendar.MINUTE, 5 - calendar[Calendar.MINUTE] % 5)
            this.calendar.time = calendar.time
        }

        calendar[Calendar.HOUR].also {
            hourPicker.setSelectedItemPosition(it)
        }
        calendar[Calendar.MINUTE].also {
            minutePicker.setSelectedItemPosition(it / 5)
        }
        calendar[Calendar.AM_PM].also {
            amPmPicker.setSelectedItemPosition(it)
        }
    }
}
