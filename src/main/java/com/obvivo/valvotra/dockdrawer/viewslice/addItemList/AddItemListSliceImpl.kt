/*
 * When the lifecycle reaches ON_CREATE, wires the injected linear layout manager and adapter to
 * the drawers RecyclerView, then passes paged lists and row refreshes to that adapter. getAction
 * returns the same per-activity LiveData that the adapter gives to every view holder, so row
 * clicks reach whoever observes the slice.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.addItemList

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice
import com.obvivo.valvotra.dockdrawer.model.Drawer
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.adapter.AddItemAdapter

import javax.inject.Inject

class AddItemListSliceImpl @Inject constructor(
    private val actionLiveData: MutableLiveData<AddItemListSlice.Action>,
    private val layoutManager: LinearLayoutManager,
    private val adapter: AddItemAdapter
) : BaseViewSlice(), AddItemListSlice {

    override fun showDrawers(drawers: PagedList<Drawer>) {
        adapter.submitList(drawers)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        containerView.findViewById<RecyclerView>(R.id.drawersRecyclerView).apply {
            layoutManager = this@AddItemListSliceImpl.layoutManager
            // Stable ids must be set before the adapter is attached
            this@AddItemListSliceImpl.adapter.setHasStableIds(true)
            adapter = this@AddItemListSliceImpl.adapter
        }
    }

    override fun getAction(): MutableLiveData<AddItemListSlice.Action> = actionLiveData

    override fun updateDrawer(position: Int) {
        // The position is an adapter index; the row is rebound, so its holder reads the drawer's
        // attach status again.
        adapter.notifyItemChanged(position)
    }
}
