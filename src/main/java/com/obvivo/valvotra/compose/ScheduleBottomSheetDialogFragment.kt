/*
 * Runs a two-step schedule picker in a bottom sheet: a calendar step, then a time step that
 * replaces it on the back stack. onViewCreated works out the starting millis and adds the calendar
 * step. onResume subscribes to both steps' next subjects, and onPause drops those subscriptions.
 * Next carries the picked day to the time step, Cancel on the time step returns to the calendar,
 * and Save reports the millis to the host's ScheduleDelegate before dismissing.
 */
package com.obvivo.valvotra.compose

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvivo.valvotra.R
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date

class ScheduleBottomSheetDialogFragment: BottomSheetDialogFragment() {

    private var delegate: ScheduleDelegate? = null
    private var timeFragment: TimeFragment? = null
    private var calFrag: CalendarFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the host does not implement ScheduleDelegate, the delegate stays null and Save only
        // dismisses.
        if (context is ScheduleDelegate) {
            this.delegate = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bulletin_schedule_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var date: Long = arguments?.getLong(EXTRA_DATE, -1) ?: -1

        // No date given: default to the start of the next hour
        if (date == -1L) {
            // For example, at 14:37 this gives 15:00, and at 23:37 add carries into the next day,
            // giving 00:00.
            val d = Date()
            val endCal = Calendar.getInstance()
            endCal.time = d
            endCal.add(Calendar.HOUR_OF_DAY, 1)
            endCal.set(Calendar.MINUTE, 0)
            date = endCal.time.time
        }
        // Steps restored after recreation are reused; the time step is added only when the calendar step sends Next.
        val restoredCal = childFragmentManager.findFragmentByTag(TAG_CALENDAR) as? CalendarFragment
        timeFragment = childFragmentManager.findFragmentByTag(TAG_TIME) as? TimeFragment ?: TimeFragment()
        calFrag = restoredCal ?: CalendarFragment().apply {
            val bundle = Bundle()
            bundle.putLong(EXTRA_DATE, date)
            arguments = bundle
        }
        // After recreation the child fragment manager has already restored the calendar step, so
        // it is added only on a first creation to avoid a second copy.
        if (restoredCal == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment, calFrag!!, TAG_CALENDAR)
                .commit()
        }
    }

    /**
     * clear() in onPause disposes the subscriptions but keeps the container usable, so onResume
     * can add fresh ones on each resume.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onResume() {
        super.onResume()

        calFrag?.next?.subscribe({ state ->
            when (state) {

                is CalendarState.CalendarDate -> {
                    calendarFragmentClickedNext(state.date)
                }
                CalendarState.Cancel -> {
                    calendarFragmentClickedCancel()
                }
            }
        })?.also { disposables.add(it) }

        timeFragment?.next?.subscribe({ state ->
            when (state) {
                is CalendarState.CalendarDate -> {
                    timeFragmentClickedSave(state.date)
                }
                CalendarState.Cancel -> {
                    timeFragmentClickedCancel()
                }
            }
        })?.also { disposables.add(it) }
    }

    override fun onPause() {
        super.onPause()

        disposables.clear()
    }

    private fun calendarFragmentClickedCancel() {
        dismiss()
    }

    private fun calendarFragmentClickedNext(date: Long) {
        timeFragment?.let {
            val bundle = Bundle()
            bundle.putLong(EXTRA_DATE, date)
            it.arguments = bundle
            // The back stack entry lets timeFragmentClickedCancel pop back to the calendar step;
            // the zero pop animations mean no animation on return.
            childFragmentManager.beginTransaction()
                    .setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right,
                        0, 0)
                    .replace(R.id.fragment, it, TAG_TIME)
                    .addToBackStack(null)
                    .commit()
        }
    }

    private fun timeFragmentClickedCancel() {
        childFragmentManager.popBackStack()
    }

    private fun timeFragmentClickedSave(date: Long) {
        delegate?.dialogDidSetTime(date)
        dismiss()
    }

    /**
     * Inside this class this EXTRA_DATE shadows the top-level one; both, and CalendarFragment's
     * argument key, use the same string.
     */
    companion object {
        const val EXTRA_DATE = "date"
        private const val TAG_CALENDAR = "schedule_calendar"
        private const val TAG_TIME = "schedule_time"
    }
}
