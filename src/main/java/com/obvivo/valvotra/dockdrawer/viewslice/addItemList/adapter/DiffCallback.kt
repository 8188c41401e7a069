/*
 * Lets a list differ match drawers between an old and a new list and decide which matched rows
 * need rebinding.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.addItemList.adapter

import androidx.recyclerview.widget.DiffUtil

import com.obvivo.valvotra.dockdrawer.model.Drawer

class DiffCallback : DiffUtil.ItemCallback<Drawer>() {

    override fun areItemsTheSame(oldItem: Drawer, newItem: Drawer) = oldItem.id == newItem.id
    /**
     * Relies on Drawer.equals, so a matched drawer with equal contents keeps its row.
     */
    override fun areContentsTheSame(oldItem: Drawer, newItem: Drawer) = oldItem == newItem

}
