/*
 * Turns taps on the sortText label into sort choices. Once the lifecycle reaches ON_CREATE, a
 * click listener is attached to that label. Each click builds a popup menu from R.menu.sort
 * anchored to the label, with this class as its item listener. The chosen item renames the label
 * and is posted as an action on the injected MutableLiveData, which the sort module provides per
 * activity.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.sort

import android.view.MenuItem
import android.widget.PopupMenu
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice
import javax.inject.Inject

class SortViewSliceImpl @Inject constructor(private val actionLiveData: MutableLiveData<SortViewSlice.Action>)
    : BaseViewSlice(), SortViewSlice, PopupMenu.OnMenuItemClickListener {
    /**
     * Returns the injected instance itself, so observers of action see the values set in
     * onMenuItemClick.
     */
    override val action: MutableLiveData<SortViewSlice.Action>
        get() = actionLiveData

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        containerView.findViewById<TextView>(R.id.sortText).setOnClickListener { buttonClicked() }
    }

    private fun buttonClicked() {
        val menu = PopupMenu(context, containerView.findViewById(R.id.sortText))
        menu.menuInflater.inflate(R.menu.sort, menu.menu)
        menu.setOnMenuItemClickListener(this)
        menu.show()
    }

    override fun onMenuItemClick(item: MenuItem?) : Boolean {
        item?.let {
            // Maps the item id to a label string and an action; for example, the date item sets
            // the label to sort_by_date and yields SortByDate, while any other id throws
            // IllegalArgumentException.
            val action = when(it.itemId) {
                R.id.date -> {
                    containerView.findViewById<TextView>(R.id.sortText).text = context.getString(R.string.sort_by_date)
                    SortViewSlice.Action.SortByDate
                }
                R.id.title -> {
                    containerView.findViewById<TextView>(R.id.sortText).text = context.getString(R.string.sort_a_to_z)
                    SortViewSlice.Action.SortByAlpha
                }
                R.id.type -> {
                    containerView.findViewById<TextView>(R.id.sortText).text = context.getString(R.string.sort_by_type)
                    SortViewSlice.Action.SortByType
                }
                else -> throw IllegalArgumentException()
            }
            actionLiveData.value = action
            return true
        }
        // A null item is not handled, so nothing is emitted and false is returned.
        return false
    }
}
