/*
 * Shows a calendar for choosing a day, starting from the epoch millis passed under the "date"
 * argument, and mirrors the choice in a text label. Picks earlier than the current moment are
 * moved forward to now. The Next and Cancel buttons push CalendarState events into the public next
 * subject, which the host subscribes to. The fragment itself never navigates.
 */
package com.obvivo.valvotra.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obvivo.valvotra.R
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class CalendarFragment : Fragment() {

    private lateinit var dateText: TextView
    private lateinit var calendarView: CalendarView
    /**
     * A PublishSubject delivers only events sent after subscription, so clicks reach the host only
     * while it is subscribed.
     */
    val next: Subject<CalendarState> = PublishSubject.create()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bulletin_schedule_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val d = arguments?.getLong("date")
        // Bundle.getLong returns 0 when the key is missing, so a missing date and a zero date both
        // fail here.
        if (d == null || d == 0L) {
            throw IllegalStateException("Time not passed into fragment")
        }
        val startDate = Date(d)

        dateText = view.findViewById(com.marketsource.repfirst.R.id.dateText)
        calendarView = view.findViewById(com.marketsource.repfirst.R.id.calendarView)
        val nextButton = view.findViewById<View>(com.marketsource.repfirst.R.id.nextButton)
        nextButton?.setOnClickListener { next.onNext(CalendarState.CalendarDate(calendarView.date)) }

        val cancelButton = view.findViewById<View>(com.marketsource.repfirst.R.id.cancelButton)
        cancelButton?.setOnClickListener { next.onNext(CalendarState.Cancel) }

        calendarView.setOnDateChangeListener { calView, year, month, dayOfMonth ->
            val calendar = GregorianCalendar(year, month, dayOfMonth)
            val tempDate = Date(calendar.timeInMillis)
            val now = Date()

            // Days in the past snap back to the current moment
            val date = if (tempDate.before(now)) now else tempDate

            calView.date = date.time
            dateText.text = dateFormat.format(date)
        }
        calendarView.date = startDate.time
        dateText.text = dateFormat.format(startDate)
    }

    private val dateFormat = SimpleDateFormat("EEE MMM d", Locale.US)

}
