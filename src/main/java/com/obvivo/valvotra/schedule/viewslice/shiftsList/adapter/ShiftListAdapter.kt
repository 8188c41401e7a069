/*
 * Abstract shift-row adapter, so the list slice can call setShifts without depending on a concrete
 * adapter.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter

import androidx.recyclerview.widget.RecyclerView
import com.obvivo.valvotra.schedule.domain.model.Shift

abstract class ShiftListAdapter : RecyclerView.Adapter<ShiftViewHolder>() {

    abstract fun setShifts(shifts: List<Shift>)
}
