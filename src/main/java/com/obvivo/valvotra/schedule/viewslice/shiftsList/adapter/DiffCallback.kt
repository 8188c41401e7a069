package com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter

import androidx.recyclerview.widget.DiffUtil

import com.obvivo.valvotra.schedule.domain.model.Shift

import javax.inject.Inject

/**
 * Compares the adapter's current shifts with a new list. setLists keeps the two lists by
 * reference, so it must be called right before each DiffUtil.calculateDiff.
 */
class DiffCallback @Inject constructor() : DiffUtil.Callback() {

    private var oldList: List<Shift> = emptyList()
    private var newList: List<Shift> = emptyList()

    fun setLists(oldList: List<Shift>, newList: List<Shift>) {
        this.oldList = oldList
        this.newList = newList
    }

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].uid == newList[newItemPosition].uid

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
