/*
 * Fills the views of one shift row from a Shift: optional date and weekday views, then a name, a
 * time range, a location line and a state icon. Unscheduled punches show a fixed label, their
 * start time and an icon only when the first detail is an error; scheduled shifts show the title,
 * a start-end range with the device time zone, a location built from whichever of title and
 * address exist, and an icon for error or full success. Visibility is set explicitly in every
 * branch that shows a location or icon.
 */
package com.obvivo.valvotra.schedule.view

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obvivo.valvotra.R
import com.obvivo.valvotra.schedule.domain.model.Location
import com.obvivo.valvotra.schedule.domain.model.Shift
import com.obvivo.valvotra.schedule.domain.model.ShiftCategory
import com.obvivo.valvotra.schedule.domain.model.ShiftState
import java.text.SimpleDateFormat

object PunchUtils {

    /** @param locationClickable Tints the location text with the brand color if true */
    fun showShift(
        resources: Resources,
        data: Shift,
        dayFormatter: SimpleDateFormat,
        dayNameFormatter: SimpleDateFormat,
        shiftFormatter: SimpleDateFormat,
        nameText: TextView,
        nameOfDayText: TextView?,
        dateText: TextView?,
        timeText: TextView,
        locationText: TextView,
        stateIcon: ImageView,
        locationClickable: Boolean,
        deviceTimeZone: String
    ) {
        // Date and weekday views may be absent; the safe call skips them.
        dateText?.text = dayFormatter.format(data.startTime)
        nameOfDayText?.text = dayNameFormatter.format(data.startTime)


        if (data.category is ShiftCategory.Unscheduled) {
            nameText.text = resources.getString(R.string.unscheduled_punch)
            timeText.text = shiftFormatter.format(data.startTime)

            locationText.visibility = View.GONE
            stateIcon.visibility =
                if (data.details.isNotEmpty() && data.details[0].state is ShiftState.Error) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else {
            nameText.text = data.title

            val endTime = data.endTime
            // An open-ended shift shows only its start; otherwise a formatter of "h:mm a" with
            // zone "EST" would give "9:00 AM - 5:00 PM (EST)".
            if (endTime != null) {
                timeText.text = String.format(
                    "%s - %s (%s)",
                    shiftFormatter.format(data.startTime),
                    shiftFormatter.format(endTime),
                    deviceTimeZone
                )
            } else {
                timeText.text = shiftFormatter.format(data.startTime)
            }

            if (data.location == Location.NoLocation) {
                locationText.visibility = View.GONE
            } else {
                // Example: title "Main St" and address "12 Oak Ave" give "Main St, 12 Oak Ave"; if
                // one is empty only the other shows, and if both are empty the line is hidden.
                if (data.location.title.isEmpty() && data.location.address.isEmpty()) {
                    locationText.visibility = View.GONE
                } else if (data.location.title.isEmpty()) {
                    locationText.visibility = View.VISIBLE
                    locationText.text = data.location.address
                } else if (data.location.address.isEmpty()) {
                    locationText.visibility = View.VISIBLE
                    locationText.text = data.location.title
                } else {
                    locationText.visibility = View.VISIBLE
                    locationText.text = String.format("%s, %s", data.location.title, data.location.address)
                }
                if (locationClickable) {
                    locationText.setTextColor(ContextCompat.getColor(locationText.context, R.color.brandPrimary))
                }
            }

            when {
                // Any error wins over success, so one failed detail among successful ones still
                // shows the error icon.
                data.details.any { it.state is ShiftState.Error } -> {
                    stateIcon.setImageResource(R.drawable.notif_error)
                    stateIcon.visibility = View.VISIBLE
                }
                // The isNotEmpty guard is needed because all() is true for an empty list, which
                // would otherwise show the finished icon for a shift without details.
                data.details.isNotEmpty() && data.details.all { it.state is ShiftState.Success } -> {
                    stateIcon.setImageResource(R.drawable.icon_finished)
                    stateIcon.visibility = View.VISIBLE
                }
                else -> {
                    stateIcon.visibility = View.GONE
                }
            }
        }
    }
}
