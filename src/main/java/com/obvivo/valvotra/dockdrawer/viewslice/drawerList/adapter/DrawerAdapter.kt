/*
 * Base type for the paged drawer adapter, comparing items through DiffCallback.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.drawerList.adapter

import androidx.paging.PagedListAdapter

import com.obvivo.valvotra.dockdrawer.model.Drawer

abstract class DrawerAdapter : PagedListAdapter<Drawer, DrawerViewHolder>(DiffCallback())
