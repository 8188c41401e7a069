/*
 * Lets the user pick a day on a calendar and a time on hour, minute and AM/PM wheels. It then
 * returns the result as epoch millis under "date" with RESULT_OK, or returns RESULT_CANCELED on
 * Cancel. The calendar view's date and the wheel positions together hold the chosen moment:
 * calculateDate reads both, setTime writes both from a Date, and updateDateText renders it. With
 * no incoming date the screen starts at tomorrow 9:00.
 */
package com.obvivo.valvotra.compose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CalendarView
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraBaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class ScheduleBulletin: ValvotraBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_bulletin_schedule)

        findViewById<TextView>(R.id.cancelButton).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        findViewById<TextView>(R.id.saveButton).setOnClickListener {
            val intent = Intent()
            intent.putExtra("date", calculateDate().time)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        findViewById<CalendarView>(R.id.calendarView)
            .setOnDateChangeListener { calView, year, month, dayOfMonth ->
                val calendar = GregorianCalendar(year, month, dayOfMonth)

                // Wheel positions feed Calendar fields as they are. Hour position 3, minute
                // position 6 and AM/PM position 1 give 3:30 PM. Hour position 0 means 12 because
                // Calendar.HOUR counts 0 to 11.
                val hour = findViewById<WheelPicker>(R.id.hourPicker)
                calendar.set(Calendar.HOUR, hour.currentItemPosition)

                // Minute wheel steps in 5-minute increments
                val minute = findViewById<WheelPicker>(R.id.minutePicker)
                calendar.set(Calendar.MINUTE, minute.currentItemPosition * 5)

                val amPm = findViewById<WheelPicker>(R.id.amPmPicker)
                calendar.set(Calendar.AM_PM, amPm.currentItemPosition)

                val date = Date(calendar.timeInMillis)
                // Writing back the combined time keeps the calendar view holding the full moment
                // that calculateDate later reads.
                calView.date = date.time
                updateDateText(date)
            }


        // Wheel changes only refresh the label; the chosen moment is rebuilt from the view and the
        // wheels on each read.
        findViewById<WheelPicker>(R.id.hourPicker).setOnItemSelectedListener { picker, data, position ->
            updateDateText(calculateDate())
        }

        findViewById<WheelPicker>(R.id.minutePicker).setOnItemSelectedListener { picker, data, position ->
            updateDateText(calculateDate())
        }

        findViewById<WheelPicker>(R.id.amPmPicker).setOnItemSelectedListener { picker, data, position ->
            updateDateText(calculateDate())
        }

        // getLongExtra yields -1 when "date" is absent, which selects the default branch.
        val time = intent.getLongExtra("date", -1)
        if (time != -1L) {
            val date = Date(time)
            setTime(date)
            updateDateText(date)
        } else {
            // No date given: default to tomorrow at 9:00
            val d = Date()
            val endCal = GregorianCalendar.getInstance()
            endCal.time = d
            // Adding one day before setting 9:00 gives tomorrow morning whatever the current hour.
            endCal.add(Calendar.DATE, 1)
            endCal.set(Calendar.HOUR_OF_DAY, 9)
            endCal.set(Calendar.MINUTE, 0)
            val date = endCal.time
            setTime(date)
            updateDateText(date)
        }
    }

    private fun updateDateText(date: Date) {
        val dateText = findViewById<TextView>(R.id.dateText)
        dateText.text = dateFormat.format(date)
    }

    /**
     * Keeps the day from the calendar view's millis and overwrites hour, minute and AM/PM from the
     * wheels, which must already hold valid positions.
     */
    private fun calculateDate(): Date {
        val calendarView = findViewById<CalendarView>(R.id.calendarView)
        val tempDate = Date(calendarView.date)
        val calendar = Calendar.getInstance()
        calendar.time = tempDate

        val hour = findViewById<WheelPicker>(R.id.hourPicker)
        calendar.set(Calendar.HOUR, hour.currentItemPosition)

        val minute = findViewById<WheelPicker>(R.id.minutePicker)
        calendar.set(Calendar.MINUTE, minute.currentItemPosition * 5)

        val amPm = findViewById<WheelPicker>(R.id.amPmPicker)
        calendar.set(Calendar.AM_PM, amPm.currentItemPosition)

        return calendar.time
    }

    /**
     * Inverse of calculateDate: 9:07 AM selects hour 9, minute position 1 (7 / 5 truncated) and AM
     * 0, so it reads back as 9:05.
     */
    private fun setTime(date: Date) {
        val calendarView = findViewById<CalendarView>(R.id.calendarView)
        calendarView.date = date.time

        val cal = Calendar.getInstance()
        cal.time = date
        val hour = cal.get(Calendar.HOUR)
        val hourPicker = findViewById<WheelPicker>(R.id.hourPicker)
        hourPicker.setSelectedItemPosition(hour)

        val minutePosition = cal.get(Calendar.MINUTE) / 5
        val minuteWheel = findViewById<WheelPicker>(R.id.minutePicker)
        minuteWheel.setSelectedItemPosition(minutePosition)

        val amPmWheel = findViewById<WheelPicker>(R.id.amPmPicker)
        val amPm = cal.get(Calendar.AM_PM)
        amPmWheel.setSelectedItemPosition(amPm)
    }

    /**
     * Renders as abbreviated weekday and month, day number, then 12-hour time with AM/PM in US
     * English.
     */
    private val dateFormat = SimpleDateFormat("EEE MMM d, h:mm a", Locale.US)

}
