/*
 * Renders one Detail row. It chooses which texts are visible, formats times with the injected
 * formatter, wires the row's tappable views to post Punch or Report actions into the given
 * LiveData, and picks a stateFlipper child from the detail's ShiftState. Unscheduled details show
 * only their description as justification text and get no click handling. Each bind rewrites the
 * views it touches because a holder may be reused for another row.
 */
package com.obvivo.valvotra.schedule.viewslice.punchList.adapter

import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.Utils
import com.obvivo.valvotra.base.BaseViewHolder
import com.obvivo.valvotra.schedule.domain.model.Detail
import com.obvivo.valvotra.schedule.domain.model.ShiftState
import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSlice

import kotlinx.android.synthetic.main.layout_shift_details.view.*

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

// Child indexes of stateFlipper.
private const val AVAILABLE = 0
private const val REPORT = 1
private const val FAIL = 2
private const val SUCCESS = 3
private const val PENDING = 4
private const val UNAVAILABLE = 5

class PunchViewHolder(
    itemView: View,
    private val actionLiveData: MutableLiveData<PunchListViewSlice.Action>,
    private val shiftFormatter: SimpleDateFormat
) : BaseViewHolder<Detail>(itemView) {
    override fun bind(data: Detail) = with(containerView) {
        // UnscheduledDetail yields a null listener, which clears any listener left on the buttons
        // by a previous binding.
        val clickListener = when {
            data is Detail.UnscheduledDetail -> {
                icon.visibility = View.GONE
                descriptionText.visibility = View.GONE
                timeText.visibility = View.GONE
                justificationText.visibility = View.VISIBLE
                justificationText.text = data.description
                null
            }
            else -> {
                icon.visibility = View.VISIBLE
                justificationText.visibility = View.GONE
                descriptionText.text = data.description
                titleText.text = data.title
                when {
                    // With both times, the text is the two formatted times joined by " - ",
                    // followed by the default time zone's short non-daylight name in parentheses.
                    // With only a start time, it is that time alone. Otherwise it is empty, which
                    // hides the field below.
                    data.startTime != null && data.endTime != null -> {
                        timeText.text =
                            "${shiftFormatter.format(data.startTime)} - ${shiftFormatter.format(
                                data.endTime
                            )} (${TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US)})"
                    }
                    data.startTime != null -> timeText.text = shiftFormatter.format(data.startTime)
                    else -> timeText.text = ""
                }
                timeText.visibility =
                    if (timeText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                descriptionText.visibility =
                    if (descriptionText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                // LinkDetail rows post Report and every other row posts Punch; the listener
                // captures the data from this binding.
                View.OnClickListener {
                    actionLiveData.value =
                        if (data is Detail.LinkDetail) PunchListViewSlice.Action.Report(data)
                        else PunchListViewSlice.Action.Punch(data)
                }
            }
        }
        val iconResId = Utils.getPunchDetailResId(this@PunchViewHolder.context, data.icon)
        icon.setImageDrawable(ContextCompat.getDrawable(this@PunchViewHolder.context, iconResId))
        // The same listener goes on all four tappable views, so whichever flipper child is showing
        // posts the same action.
        reportButton.setOnClickListener(clickListener)
        punchButton.setOnClickListener(clickListener)
        failView.setOnClickListener(clickListener)
        unavailablePunchButton.setOnClickListener(clickListener)

        val state = data.state

        val childNumber = when (state) {
            ShiftState.Available -> {
                // An available LinkDetail shows the report button instead of the punch button, and
                // each is labelled with buttonText.
                if (data is Detail.LinkDetail) {
                    reportButton.text = data.buttonText
                    REPORT
                } else {
                    punchButton.text = data.buttonText
                    AVAILABLE
                }
            }
            is ShiftState.Error -> {
                // A null date leaves failTime with whatever text it already held.
                state.date?.let { date ->
                    failTime.text = (shiftFormatter.format(date))
                }
                FAIL
            }
            is ShiftState.Success -> {
                state.date?.let { date ->
                    punchTime.text = (shiftFormatter.format(date))
                }
                SUCCESS
            }
            is ShiftState.Pending -> PENDING
            is ShiftState.Unavailable -> {
                unavailablePunchButton.text = data.buttonText
                UNAVAILABLE
            }
        }
        // Only the chosen child is displayed, so each state's button or time view appears alone.
        stateFlipper.displayedChild = childNumber
    }
}
