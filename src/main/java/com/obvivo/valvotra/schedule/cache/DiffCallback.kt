/*
 * Base DiffUtil callback for cached schedule data: it holds the old and new lists and reports
 * their sizes, and subclasses compare items by position in those lists.
 */
package com.obvivo.valvotra.schedule.cache

import androidx.recyclerview.widget.DiffUtil

import java.util.ArrayList

abstract class DiffCallback<T> : DiffUtil.Callback() {

    protected var oldList: ArrayList<T> = ArrayList()
    protected var newList: ArrayList<T> = ArrayList()

    /**
     * Must be called before the diff is computed, because sizes and lookups read the held lists.
     */
    fun setLists(oldList: List<T>, newList: List<T>) {
        this.oldList.addAll(oldList)
        this.newList.addAll(newList)
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }
}
