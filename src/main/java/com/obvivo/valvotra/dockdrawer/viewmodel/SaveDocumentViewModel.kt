/*
 * Declares what the save view model exposes: a stream of loading, content, error or drawer-update
 * states, a paged list of drawers, and calls to show the drawers and to add the document to one of
 * them.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.obvivo.valvotra.dockdrawer.model.Drawer

abstract class SaveDocumentViewModel : ViewModel() {
    sealed class State {
        object ShowLoading : State()
        object ShowContent : State()
        object ShowError : State()
        object UpdateDrawer : State()
    }

    abstract val state: LiveData<State>
    abstract val itemList: LiveData<PagedList<Drawer>>
    abstract fun fetchDrawers()
    abstract fun addToDrawer(docTitle: String? , drawer: Drawer)

}
