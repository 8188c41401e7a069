/*
 * Base for a bulletin list view slice. When the lifecycle reaches ON_CREATE, it binds a
 * RecyclerView found by id and attaches the injected layout manager and adapter. It reports
 * pull-to-refresh as a Refresh action and hands each new paged list to the adapter. Subclasses
 * only choose the view id and the injected action LiveData and adapter.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList

import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvivo.valvotra.api.Bulletin
import com.obvivo.valvotra.base.BaseViewSlice
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.adapter.BulletinAdapter

abstract class BulletinListViewSliceImpl(@IdRes private val resId: Int,
                                         private val actionLiveData: MutableLiveData<BulletinListViewSlice.Action>,
                                         private val layoutManager: LinearLayoutManager,
                                         private val adapter: BulletinAdapter) :
    BaseViewSlice(), BulletinListViewSlice
{
    // Assigned in onCreate; calling showBulletins before then throws because the property is still
    // uninitialized.
    private lateinit var recyclerView: RecyclerView

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate()
    {
        recyclerView = containerView.findViewById(resId)
        setUpRecyclerView()
    }

    private fun setUpRecyclerView()
    {
        recyclerView.layoutManager = layoutManager
        // Stable ids have to be set before the adapter is attached, because RecyclerView.Adapter
        // rejects this change once it has observers.
        adapter.setHasStableIds(true)
        recyclerView.adapter = adapter

        (recyclerView.parent as? SwipeRefreshLayout)?.setOnRefreshListener {
            actionLiveData.value = BulletinListViewSlice.Action.Refresh
        }
    }

    override fun getAction() = actionLiveData

    override fun showBulletins(bulletins: PagedList<Bulletin>)
    {
        (recyclerView.parent as? SwipeRefreshLayout)?.isRefreshing = false
        adapter.submitList(bulletins)
    }
}
