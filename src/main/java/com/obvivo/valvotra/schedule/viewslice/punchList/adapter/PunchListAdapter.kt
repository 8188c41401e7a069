/*
 * RecyclerView adapter base that adds showDetails for replacing the listed Detail items.
 */
package com.obvivo.valvotra.schedule.viewslice.punchList.adapter

import androidx.recyclerview.widget.RecyclerView

import com.obvivo.valvotra.schedule.domain.model.Detail

abstract class PunchListAdapter : RecyclerView.Adapter<PunchViewHolder>() {
    abstract fun showDetails(details: List<Detail>)
}
