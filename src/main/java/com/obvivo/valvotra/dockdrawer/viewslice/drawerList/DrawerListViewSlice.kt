/*
 * Contract for a drawer list view part: it shows a paged list of drawers and emits an action when
 * one of them is clicked.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.drawerList

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.obvivo.valvotra.base.ViewSlice
import com.obvivo.valvotra.dockdrawer.model.Drawer

interface DrawerListViewSlice : ViewSlice {

    val action : LiveData<Action>

    fun showDrawers(drawers: PagedList<Drawer>)

    sealed class Action {

        data class DrawerClicked(val drawer: Drawer) : Action()

    }

}
