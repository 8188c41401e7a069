/*
 * Defines a list of drawers that takes paged data and single-row refreshes in, and sends drawer
 * clicks out as Action values on a LiveData.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.addItemList

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.obvivo.valvotra.base.ViewSlice
import com.obvivo.valvotra.dockdrawer.model.Drawer

interface AddItemListSlice : ViewSlice {

    fun showDrawers(drawers: PagedList<Drawer>)
    fun updateDrawer(position: Int)
    fun getAction(): LiveData<Action>

    sealed class Action {
        data class DrawerClicked(val drawer: Drawer) : Action()
    }
}
