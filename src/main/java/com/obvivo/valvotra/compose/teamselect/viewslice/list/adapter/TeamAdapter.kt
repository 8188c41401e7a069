/*
 * Adapts paged TeamData to rows, inflating one layout per holder and giving every holder the same
 * MutableLiveData to report checkbox actions.
 */
package com.obvivo.valvotra.compose.teamselect.viewslice.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedListAdapter

import com.obvivo.valvotra.R
import com.obvivo.valvotra.compose.teamselect.domain.model.TeamData
import com.obvivo.valvotra.compose.teamselect.viewslice.list.TeamListViewSlice

import javax.inject.Inject

class TeamAdapter @Inject constructor(
    private val liveData: MutableLiveData<TeamListViewSlice.Action>
) : PagedListAdapter<TeamData, TeamViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder =
        TeamViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recipient_team_overview, parent, false),
            liveData
        )

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        // Items not loaded yet come back null and are not bound, so the row keeps whatever it
        // showed before.
        getItem(position)?.let { holder.bind(it) }
    }

    /**
     * Supplies the stable ids enabled by the list slice, taken from the team id.
     */
    override fun getItemId(position: Int): Long = getItem(position)!!.id.toLong()
}
