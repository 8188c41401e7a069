/*
 * Binds the punch list contract to a RecyclerView. When its lifecycle is created, it attaches the
 * injected layout manager and adapter to the shiftDetailsView list, and it forwards each
 * showDetails call to that adapter. The action stream it exposes is the MutableLiveData it was
 * constructed with, returned as is.
 */
package com.obvivo.valvotra.schedule.viewslice.punchList

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice
import com.obvivo.valvotra.schedule.domain.model.Detail
import com.obvivo.valvotra.schedule.viewslice.punchList.adapter.PunchListAdapter

import javax.inject.Inject

class PunchListViewSliceImpl @Inject constructor(
    private val actionLiveData: MutableLiveData<PunchListViewSlice.Action>,
    private val layoutManager: LinearLayoutManager,
    private val adapter: PunchListAdapter
) : BaseViewSlice(), PunchListViewSlice {
    /**
     * Runs when the observed lifecycle reaches ON_CREATE, so the list is wired before any details
     * are shown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        containerView.findViewById<RecyclerView>(R.id.shiftDetailsView).layoutManager = layoutManager
        containerView.findViewById<RecyclerView>(R.id.shiftDetailsView).adapter = adapter
    }

    override val action: MutableLiveData<PunchListViewSlice.Action>
        get() = actionLiveData

    override fun showDetails(shifts: List<Detail>) {
        adapter.showDetails(shifts)
    }
}
