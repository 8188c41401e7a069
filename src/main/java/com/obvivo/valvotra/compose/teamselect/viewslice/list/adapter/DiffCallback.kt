/*
 * Tells the paged adapter that rows match by team id and are unchanged only when TeamData's equals
 * holds.
 */
package com.obvivo.valvotra.compose.teamselect.viewslice.list.adapter

import androidx.recyclerview.widget.DiffUtil

import com.obvivo.valvotra.compose.teamselect.domain.model.TeamData

class DiffCallback : DiffUtil.ItemCallback<TeamData>() {

    override fun areItemsTheSame(oldItem: TeamData, newItem: TeamData) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: TeamData, newItem: TeamData) = oldItem == newItem

}
