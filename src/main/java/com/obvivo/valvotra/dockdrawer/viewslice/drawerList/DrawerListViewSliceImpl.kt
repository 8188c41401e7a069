/*
 * Wires the drawers RecyclerView to the injected linear layout manager and paged drawer adapter on
 * the ON_CREATE event, then hands each incoming paged list to that adapter. Clicks come back
 * through the action LiveData, which is the same injected instance the adapter passes to its rows.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.drawerList

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice
import com.obvivo.valvotra.dockdrawer.model.Drawer
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.adapter.DrawerAdapter

import javax.inject.Inject

class DrawerListViewSliceImpl @Inject constructor(
    private val actionLiveData: MutableLiveData<DrawerListViewSlice.Action>,
    private val layoutManager: LinearLayoutManager,
    private val adapter: DrawerAdapter
) : BaseViewSlice(),DrawerListViewSlice {


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        containerView.findViewById<RecyclerView>(R.id.drawersRecyclerView).run {
            layoutManager = this@DrawerListViewSliceImpl.layoutManager
            // Add a layout manager to the recycler view to arrange views
        }

        // Stable ids must be turned on before the adapter is attached below, because RecyclerView
        // refuses this change once the adapter has observers; the ids come from getItemId.
        adapter.setHasStableIds(true) //adapter.getItemId

        containerView.findViewById<RecyclerView>(R.id.drawersRecyclerView).adapter = adapter
    }

    override val action: MutableLiveData<DrawerListViewSlice.Action>
        get() = actionLiveData

    override fun showDrawers(drawers: PagedList<Drawer>) {
        adapter.submitList(drawers)
    }

}
