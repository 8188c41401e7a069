/*
 * Binds a paged list of roles to row views, giving each view holder the action stream so rows can
 * report clicks.
 */
package com.obvivo.valvotra.teams.viewslice.roleListViewSlice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedListAdapter

import com.obvivo.valvotra.R
import com.obvivo.valvotra.api.Role
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.RoleListViewSlice

import javax.inject.Inject

class RoleAdapter @Inject constructor(private val liveData: MutableLiveData<RoleListViewSlice.Action>):
    PagedListAdapter<Role, RoleViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.team_list, parent, false).run {
                RoleViewHolder(this, liveData)
            }
    }

    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        // getItem returns null for placeholders not yet loaded, and those rows are left unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun getItemId(position: Int): Long {
        // Precondition: the item at this position is loaded, since !! throws on a placeholder; ids
        // must be unique because stable ids are turned on.
        return getItem(position)!!.id.toLong()
    }

}
