/*
 * View holder for one shift row. Binding installs a click listener that posts ShiftClicked with
 * the bound shift to the shared action LiveData. It then passes the row's text views and error
 * icon, together with the formatters the adapter chose for this row type, to PunchUtils.showShift
 * for rendering.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewHolder
import com.obvivo.valvotra.schedule.domain.model.Shift
import com.obvivo.valvotra.schedule.view.PunchUtils
import com.obvivo.valvotra.schedule.viewslice.shiftsList.ShiftsListSlice
import java.text.SimpleDateFormat

class ShiftViewHolder(
    itemView: View,
    private val actionLiveData: MutableLiveData<ShiftsListSlice.Action>,
    private val dayFormatter: SimpleDateFormat,
    private val dayNameFormatter: SimpleDateFormat,
    private val shiftFormatter: SimpleDateFormat,
    private val timeZoneString: String
) : BaseViewHolder<Shift>(itemView) {

    override fun bind(data: Shift) {
        // The listener is replaced on every bind, so a recycled row reports the shift it currently
        // displays, not the one it was created for.
        itemView.setOnClickListener {
            actionLiveData.value = ShiftsListSlice.Action.ShiftClicked(data)
        }
        // The row's views are looked up again on each bind instead of being cached in the holder.
        PunchUtils.showShift(
            resources,
            data,
            dayFormatter,
            dayNameFormatter,
            shiftFormatter,
            containerView.findViewById<TextView>(R.id.nameText),
            containerView.findViewById<TextView>(R.id.nameOfDayText),
            containerView.findViewById<TextView>(R.id.dateText),
            containerView.findViewById<TextView>(R.id.timeText),
            containerView.findViewById<TextView>(R.id.locationText),
            containerView.findViewById<ImageView>(R.id.errorIcon),
            false,
            timeZoneString
        )
    }
}
