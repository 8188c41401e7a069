package com.obvivo.valvotra.teams.viewslice.roleListViewSlice.adapter

import androidx.recyclerview.widget.DiffUtil

import com.obvivo.valvotra.api.Role

class DiffCallback : DiffUtil.ItemCallback<Role>() {

    /**
     * Rows match by id; a matched row is rebound only when Role.equals reports a difference.
     */
    override fun areItemsTheSame(oldItem: Role, newItem: Role) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Role, newItem: Role) = oldItem == newItem

}
