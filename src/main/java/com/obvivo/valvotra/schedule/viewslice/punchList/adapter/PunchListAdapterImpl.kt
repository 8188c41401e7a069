/*
 * Keeps the current Detail list and turns each showDetails call into RecyclerView updates through
 * DiffUtil. Rows are PunchViewHolders inflated from layout_shift_details, and each is given the
 * action LiveData and the shift date formatter.
 */
package com.obvivo.valvotra.schedule.viewslice.punchList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil

import com.obvivo.valvotra.R
import com.obvivo.valvotra.schedule.domain.model.Detail
import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSlice

import java.text.SimpleDateFormat

import javax.inject.Inject
import javax.inject.Named

class PunchListAdapterImpl @Inject constructor(
    private val diffCallback: DiffCallback,
    private val actionLiveData: MutableLiveData<PunchListViewSlice.Action>,
    @Named("shiftFormat")
    private val shiftFormatter: SimpleDateFormat
) : PunchListAdapter() {

    private var details: MutableList<Detail> = mutableListOf()

    private fun calculateDiff(details: List<Detail>) {
        // The callback receives the live details list object itself, so the diff must finish
        // before that list is cleared below.
        diffCallback.setLists(this.details, details)
        val result = DiffUtil.calculateDiff(diffCallback)
        this.details.clear()
        this.details.addAll(details)
        // Dispatched after the contents are replaced, so getItemCount and onBindViewHolder already
        // read the new list when the notifications arrive.
        result.dispatchUpdatesTo(this)
    }

    override fun showDetails(details: List<Detail>) {
        calculateDiff(details)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PunchViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_shift_details,
                parent,
                false
            ),
            actionLiveData,
            shiftFormatter
        )

    override fun getItemCount(): Int = details.size

    override fun onBindViewHolder(holder: PunchViewHolder, position: Int) {
        holder.bind(details[position])
    }
}
