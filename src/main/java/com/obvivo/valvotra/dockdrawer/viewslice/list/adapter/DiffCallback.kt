package com.obvivo.valvotra.dockdrawer.viewslice.list.adapter

import androidx.recyclerview.widget.DiffUtil

import com.obvivo.valvotra.dockdrawer.model.Document

import javax.inject.Inject

/**
 * Compares the adapter's current documents with a new list. setLists keeps the two lists by
 * reference, so it must be called right before each DiffUtil.calculateDiff.
 */
class DiffCallback @Inject constructor() : DiffUtil.Callback() {

    private var oldList: List<Document> = emptyList()
    private var newList: List<Document> = emptyList()

    fun setLists(oldList: List<Document>, newList: List<Document>) {
        this.oldList = oldList
        this.newList = newList
    }

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
