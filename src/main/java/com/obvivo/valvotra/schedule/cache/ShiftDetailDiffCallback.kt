/*
 * DiffUtil callback for shift details: two positions are the same item when their uids match, and
 * unchanged when the entities are equal. A changed item's payload is the whole new entity.
 */
package com.obvivo.valvotra.schedule.cache

import com.obvivo.valvotra.schedule.data.model.ShiftDetailEntity

import javax.inject.Inject

class ShiftDetailDiffCallback @Inject constructor() : DiffCallback<ShiftDetailEntity>() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].uid == newList[newItemPosition].uid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return newList[newItemPosition]
    }
}
