/*
 * Wires a RecyclerView to a paged team adapter and exposes row check events as LiveData. The
 * RecyclerView is set up on ON_CREATE, pages are pushed in through showTeams, and Action values
 * say whether a team was checked or unchecked.
 */
package com.obvivo.valvotra.compose.teamselect.viewslice.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice
import com.obvivo.valvotra.base.ViewSlice
import com.obvivo.valvotra.compose.teamselect.domain.model.TeamData
import com.obvivo.valvotra.compose.teamselect.viewslice.list.adapter.TeamAdapter

import javax.inject.Inject

class TeamListViewSlice @Inject constructor(
    private val adapter: TeamAdapter,
    private val layoutManager: LinearLayoutManager,
    private val liveData: MutableLiveData<Action>
) : BaseViewSlice(), ViewSlice {

    fun getAction(): LiveData<Action> = liveData

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        setUpRecyclerView()
    }

    /**
     * Stable ids are enabled before the adapter is attached, because RecyclerView rejects that
     * change once the adapter has observers. The ids come from TeamAdapter.getItemId.
     */
    private fun setUpRecyclerView() = with(containerView) {
        findViewById<RecyclerView>(R.id.teamList).layoutManager = layoutManager
        adapter.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.teamList).adapter = adapter
    }

    fun showTeams(teams: PagedList<TeamData>) {
        adapter.submitList(teams)
    }

    sealed class Action {
        data class TeamUnchecked(val team: TeamData): Action()
        data class TeamChecked(val team: TeamData): Action()
    }
}
