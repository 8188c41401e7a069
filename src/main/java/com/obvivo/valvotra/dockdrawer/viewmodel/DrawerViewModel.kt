/*
 * Defines the contract for a screen that lists drawers as a paged list, with search, a search
 * reset and a three-value state of loading, content or error.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.obvivo.valvotra.dockdrawer.model.Drawer

abstract class DrawerViewModel : ViewModel() {

    sealed class State {
        object ShowLoading : State()
        object ShowContent : State()
        object ShowError : State()
    }

    abstract fun fetchDrawers()
    abstract fun search(search: String)
    abstract fun clearSearch()

    abstract val state: LiveData<State>
    abstract val itemList: LiveData<PagedList<Drawer>>
}
