/*
 * Renders one shift into one of three header layouts, chosen by the shift's category, and reports
 * taps as ShowLocation actions. showShift picks the route, flex or default layout and hides its
 * border. It passes that layout's views, formatters and time zone to PunchUtils.showShift,
 * switches headerViewFlipper to the matching child, then wires the click. Every lookup goes
 * through containerView, so it must already hold the flipper and all three layouts before
 * showShift runs. The injected MutableLiveData is the only state shared with observers.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftView

import android.view.View
import android.widget.ViewFlipper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice
import com.obvivo.valvotra.schedule.domain.model.Location
import com.obvivo.valvotra.schedule.domain.model.Shift
import com.obvivo.valvotra.schedule.domain.model.ShiftCategory
import com.obvivo.valvotra.schedule.view.PunchUtils
import java.text.SimpleDateFormat
import javax.inject.Inject
import javax.inject.Named

/**
 * The four formatters are told apart only by their Dagger names. Route and default shifts use
 * shiftFormatter, while flex shifts use flexFormatter.
 */
class ShiftViewSliceImpl @Inject constructor(
    @param:Named("dayNameFormat")
    private val dayNameFormatter: SimpleDateFormat,
    @param:Named("dayFormat")
    private val dayFormatter: SimpleDateFormat,
    @param:Named("shiftFormat")
    private val shiftFormatter: SimpleDateFormat,
    @param:Named("flexFormat")
    private val flexFormatter: SimpleDateFormat,
    @param:Named("timeZoneString")
    private val timeZoneString: String,
    private val actionLiveData: MutableLiveData<ShiftViewSlice.Action>
) : BaseViewSlice(), ShiftViewSlice {

    /**
     * Observers see the action stream only as LiveData. Writes go through actionLiveData from the
     * click listeners below.
     */
    override val action: LiveData<ShiftViewSlice.Action>
        get() = actionLiveData

    override fun showShift(shift: Shift) {
        // This runs for every category, so the default layout loses focusability even when the
        // route or flex layout is the one shown.
        containerView.findViewById<View>(R.id.shiftView).isFocusable = false

        // The flipper children map as route 1, flex 2 and any other category 0. For example, a
        // Route shift fills routeView and shows child 1.
        when (shift.category) {
            is ShiftCategory.Route -> {
                // Only the chosen layout's border is hidden, and the other two layouts are left
                // untouched.
                containerView.findViewById<View>(R.id.routeView).findViewById<View>(R.id.border).visibility = View.GONE
                PunchUtils.showShift(
                    resources,
                    shift,
                    dayFormatter,
                    dayNameFormatter,
                    shiftFormatter,
                    containerView.findViewById<View>(R.id.routeView).findViewById(R.id.nameText),
                    containerView.findViewById<View>(R.id.routeView).findViewById(R.id.nameOfDayText),
                    containerView.findViewById<View>(R.id.routeView).findViewById(R.id.dateText),
                    containerView.findViewById<View>(R.id.routeView).findViewById(R.id.timeText),
                    containerView.findViewById<View>(R.id.routeView).findViewById(R.id.locationText),
                    containerView.findViewById<View>(R.id.routeView).findViewById(R.id.errorIcon),
                    shift.location is Location.GpsLocation,
                    timeZoneString
                )

                containerView.findViewById<ViewFlipper>(R.id.headerViewFlipper).displayedChild = 1
                // The listener captures this shift. Calling showShift again replaces the listener
                // on that layout, so taps always report the last shift shown there.
                containerView.findViewById<View>(R.id.routeView).setOnClickListener {
                    actionLiveData.value = ShiftViewSlice.Action.ShowLocation(shift.location)
                }
                // Only a GPS location makes the row clickable. The same check is passed to
                // PunchUtils. It comes after the listener, which would make the row clickable.
                containerView.findViewById<View>(R.id.routeView).isClickable = shift.location is Location.GpsLocation
            }
            is ShiftCategory.Flex -> {
                containerView.findViewById<View>(R.id.flexView).findViewById<View>(R.id.border).visibility = View.GONE
                // Flex passes null for the day-name and date views and uses flexFormatter. Only
                // the name, time, location and error-icon views are handed over.
                PunchUtils.showShift(
                    resources,
                    shift,
                    dayFormatter,
                    dayNameFormatter,
                    flexFormatter,
                    containerView.findViewById<View>(R.id.flexView).findViewById(R.id.nameText),
                    null,
                    null,
                    containerView.findViewById<View>(R.id.flexView).findViewById(R.id.timeText),
                    containerView.findViewById<View>(R.id.flexView).findViewById(R.id.locationText),
                    containerView.findViewById<View>(R.id.flexView).findViewById(R.id.errorIcon),
                    shift.location is Location.GpsLocation,
                    timeZoneString
                )

                // Child 2 must be the flex layout for this branch to show what it just filled.
                containerView.findViewById<ViewFlipper>(R.id.headerViewFlipper).displayedChild = 2
                containerView.findViewById<View>(R.id.flexView).setOnClickListener {
                    // A tap posts the shift's location whatever its type. The isClickable line
                    // after this decides whether touch clicks reach it.
                    actionLiveData.value = ShiftViewSlice.Action.ShowLocation(shift.location)
                }
                containerView.findViewById<View>(R.id.flexView).isClickable = shift.location is Location.GpsLocation
            }
            else -> {
                // Every category other than Route and Flex lands here and uses the default
                // shiftView layout with the full set of date views.
                containerView.findViewById<View>(R.id.shiftView).findViewById<View>(R.id.border).visibility = View.GONE
                PunchUtils.showShift(
                    resources,
                    shift,
                    dayFormatter,
                    dayNameFormatter,
                    shiftFormatter,
                    containerView.findViewById<View>(R.id.shiftView).findViewById(R.id.nameText),
                    containerView.findViewById<View>(R.id.shiftView).findViewById(R.id.nameOfDayText),
                    containerView.findViewById<View>(R.id.shiftView).findViewById(R.id.dateText),
                    containerView.findViewById<View>(R.id.shiftView).findViewById(R.id.timeText),
                    containerView.findViewById<View>(R.id.shiftView).findViewById(R.id.locationText),
                    containerView.findViewById<View>(R.id.shiftView).findViewById(R.id.errorIcon),
                    shift.location is Location.GpsLocation,
                    timeZoneString
                )

                // Index 0 is the default layout. Reordering the flipper's children would break all
                // three branches' indices.
                containerView.findViewById<ViewFlipper>(R.id.headerViewFlipper).displayedChild = 0
                containerView.findViewById<View>(R.id.shiftView).setOnClickListener {
                    actionLiveData.value = ShiftViewSlice.Action.ShowLocation(shift.location)
                }
                // As in the other branches, this overrides the clickable state that
                // setOnClickListener turns on.
                containerView.findViewById<View>(R.id.shiftView).isClickable = shift.location is Location.GpsLocation
            }
        }
    }
}
