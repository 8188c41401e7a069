/*
 * Exposes the injected paged drawer list directly as itemList. Search changes go through
 * DrawerDataSourceFactory by setting the term, emptying its cache and invalidating the current
 * source so paging reloads.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory
import com.obvivo.valvotra.dockdrawer.model.Drawer

class DrawerViewModelImpl(
    private val mutableState: MediatorLiveData<DrawerViewModel.State>,
    override val itemList: LiveData<PagedList<Drawer>>,
    private val drawerDataSourceFactory: DrawerDataSourceFactory
) : DrawerViewModel() {

    /**
     * Posts ShowContent at once, with no loading step. No sources are added to mutableState, so
     * this method is the only thing that sets it.
     */
    override fun fetchDrawers() {
        mutableState.value = State.ShowContent
    }

    override val state: LiveData<State>
        get() = mutableState

    override fun onCleared() {
        drawerDataSourceFactory.cleanUp()
    }

    override fun search(search: String) {
        drawerDataSourceFactory.search = search
        // The cached drawers were loaded for the old term, and a new source would replay them.
        drawerDataSourceFactory.cache.clear()
        drawerDataSourceFactory.liveData.value?.invalidate()
    }

    /**
     * The cache is cleared here for the same reason as in search, since its entries belong to the
     * previous term.
     */
    override fun clearSearch() {
        drawerDataSourceFactory.search = null
        drawerDataSourceFactory.cache.clear()
        drawerDataSourceFactory.liveData.value?.invalidate()
    }
}
