/*
 * View slice for the shift list. On lifecycle ON_CREATE it attaches the injected layout manager
 * and adapter to the RecyclerView, and it turns swipe-to-refresh gestures into a RefreshList
 * action on the injected LiveData, which action exposes. Callers answer through
 * updateRefreshResult or showShifts. Both stop the refresh spinner, and only showShifts passes the
 * list to the adapter, which diffs it.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftsList

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromRemoteUseCase
import com.obvivo.valvotra.schedule.domain.model.Shift
import com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter.ShiftListAdapter
import javax.inject.Inject

class ShiftsListSliceImpl @Inject constructor(
    private val actionLiveData: MutableLiveData<ShiftsListSlice.Action>,
    private val layoutManager: LinearLayoutManager,
    private val adapter: ShiftListAdapter
) : BaseViewSlice(), ShiftsListSlice {

    /**
     * Runs at ON_CREATE, before any list is shown, so the listener and adapter are in place when
     * the first showShifts call arrives.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        containerView.findViewById<RecyclerView>(R.id.shiftRecyclerView).layoutManager = layoutManager
        containerView.findViewById<RecyclerView>(R.id.shiftRecyclerView).adapter = adapter
        containerView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            // The slice only reports the gesture; the spinner keeps spinning until one of the two
            // update methods below clears it.
            actionLiveData.value = ShiftsListSlice.Action.RefreshList
        }
    }

    override val action: MutableLiveData<ShiftsListSlice.Action>
        get() = actionLiveData

    /**
     * The result's content is not read: success or failure, the only effect is stopping the
     * spinner.
     */
    override fun updateRefreshResult(result: GetScheduleFromRemoteUseCase.Result) {
        containerView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun showShifts(shifts: List<Shift>) {
        containerView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        adapter.setShifts(shifts)
    }
}
