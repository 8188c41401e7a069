package com.obvivo.valvotra.schedule.viewslice.punchList.adapter

import androidx.recyclerview.widget.DiffUtil

import com.obvivo.valvotra.schedule.domain.model.Detail

import javax.inject.Inject

/**
 * Compares the adapter's current details with a new list. setLists keeps the two lists by
 * reference, so it must be called right before each DiffUtil.calculateDiff.
 */
class DiffCallback @Inject constructor() : DiffUtil.Callback() {

    private var oldList: List<Detail> = emptyList()
    private var newList: List<Detail> = emptyList()

    fun setLists(oldList: List<Detail>, newList: List<Detail>) {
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
