/*
 * Adapter that holds the current shifts in one mutable list and replaces it through a DiffUtil
 * pass, so RecyclerView receives item-level updates instead of a full reload. The row layout
 * resource id doubles as the view type: getItemViewType picks it from the shift category, and
 * onCreateViewHolder inflates it directly, choosing the flex formatter for flex rows. Every holder
 * shares the action LiveData, so taps reach the list slice.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.obvivo.valvotra.R
import com.obvivo.valvotra.schedule.domain.model.Shift
import com.obvivo.valvotra.schedule.domain.model.ShiftCategory
import com.obvivo.valvotra.schedule.viewslice.shiftsList.ShiftsListSlice
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

class ShiftListAdapterImpl @Inject constructor(
    private val diffCallback: DiffCallback,
    private val actionLiveData: MutableLiveData<ShiftsListSlice.Action>,
    @Named("dayFormat") private val dayFormatter: SimpleDateFormat,
    @Named("shiftFormat") private val shiftFormatter: SimpleDateFormat,
    @Named("flexFormat") private val flexFormatter: SimpleDateFormat,
    @Named("dayNameFormat") private val dayNameFormatter: SimpleDateFormat,
    @Named("timeZoneString") private val timeZoneString: String
) : ShiftListAdapter() {

    private var shifts: MutableList<Shift> = ArrayList()

    /**
     * The diff is computed before this.shifts is cleared because diffCallback is given that same
     * list object. Updates are dispatched only after the new items are copied in, so the bind
     * calls they trigger read the new data.
     */
    private fun calculateDiff(shifts: List<Shift>) {
        diffCallback.setLists(this.shifts, shifts)
        val result = DiffUtil.calculateDiff(diffCallback)
        this.shifts.clear()
        this.shifts.addAll(shifts)
        result.dispatchUpdatesTo(this)
    }

    override fun setShifts(shifts: List<Shift>) {
        calculateDiff(shifts)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)

        // Only the flex layout uses the flex formatter; route and default rows both use the shift
        // formatter.
        val formatter = if (viewType == R.layout.shift_list_flex_item) {
            flexFormatter
        } else {
            shiftFormatter
        }
        return ShiftViewHolder(
            view, actionLiveData, dayFormatter, dayNameFormatter, formatter, timeZoneString
        )
    }

    override fun getItemCount(): Int {
        return shifts.size
    }

    override fun onBindViewHolder(holder: ShiftViewHolder, position: Int) {
        val shift = shifts[position]
        holder.bind(shift)
    }

    /**
     * Route and Flex categories get their own layouts, and every other category gets the default
     * item layout.
     */
    override fun getItemViewType(position: Int): Int {
        val shift = shifts[position]
        return when (shift.category) {
            is ShiftCategory.Route -> R.layout.shift_list_route_item
            is ShiftCategory.Flex -> R.layout.shift_list_flex_item
            else -> R.layout.shift_list_item
        }
    }

    // Returns, for each shift, the Sunday-to-Saturday week that contains its start time
    fun getWeeksFromShifts(shifts: List<Shift>): List<Week> {
        // The result has one Week per input shift, in input order, so shifts in the same week
        // produce equal, repeated entries.
        val weeks = ArrayList<Week>()
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.SUNDAY
        for (shift in shifts) {
            // clear() resets leftover fields before the time is set. Setting DAY_OF_WEEK then
            // moves within the start time's week, counted from Sunday, and keeps the time of day.
            // For example, a Wednesday 09:00 start yields that week's Sunday 09:00 and Saturday
            // 09:00.
            calendar.clear()
            calendar.time = shift.startTime
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            val sunday = calendar.time

            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
            val saturday = calendar.time
            weeks.add(Week(sunday, saturday))
        }
        return weeks
    }

    data class Week(val sunday: Date, val saturday: Date)
}
