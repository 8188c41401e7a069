/*
 * DiffUtil callback for shifts that logs each changed shift and passes the new entity to the
 * adapter as the change payload.
 */
package com.obvivo.valvotra.schedule.cache

import android.util.Log

import com.obvivo.valvotra.schedule.data.model.ShiftEntity

import javax.inject.Inject

class ShiftDiffCallback @Inject constructor() : DiffCallback<ShiftEntity>() {
    /**
     * Shifts also count as the same item when their details' uid lists match in order. For
     * example, shifts X and Y that both hold details [a, b] match, and so do two shifts that have
     * no details.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return if (oldItem.uid == newItem.uid) {
            true
        } else {
            oldItem.details.map { it.uid } == newItem.details.map { it.uid }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val areEqual = oldList[oldItemPosition] == newList[newItemPosition]

        if (!areEqual) Log.i("ShiftsCacheImpl", "Shift ${oldList[oldItemPosition].uid} has changed")

        return areEqual
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return newList[newItemPosition]
    }
}
