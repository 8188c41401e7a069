/*
 * Fixes the paged adapter to Drawer items and AddItemViewHolder rows, with DiffCallback passed as
 * the item diff callback.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.addItemList.adapter

import androidx.paging.PagedListAdapter

import com.obvivo.valvotra.dockdrawer.model.Drawer

abstract class AddItemAdapter : PagedListAdapter<Drawer, AddItemViewHolder>(DiffCallback())
