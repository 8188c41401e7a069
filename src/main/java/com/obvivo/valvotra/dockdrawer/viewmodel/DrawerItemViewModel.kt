/*
 * Defines the contract for a screen that shows one drawer's documents as a paged list. Callers
 * change the sort order or search, delete, download or refresh, then observe the outcome through
 * three LiveData values: a screen state, the paged document list and download results.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.obvivo.valvotra.dockdrawer.domain.DownloadDocumentUseCase
import com.obvivo.valvotra.dockdrawer.model.Document
import com.obvivo.valvotra.dockdrawer.model.Drawer

abstract class DrawerItemViewModel : ViewModel() {

    /**
     * DrawersLoaded and ItemsLoaded carry data. The other four are single instances with no
     * payload. DrawerItemViewModelImpl posts only ShowLoading, ShowContent and ShowEmpty.
     */
    sealed class State {
        data class DrawersLoaded(val items: List<Drawer>) : State()
        data class ItemsLoaded(val items: PagedList<Document>) : State()
        object ShowLoading : State()
        object ShowContent : State()
        object ShowEmpty : State()
        object ShowError : State()
    }

    abstract fun fetchDocs()
    abstract fun sortByTitle()
    abstract fun sortByDate()
    abstract fun sortByType()
    abstract fun search(search: String)
    abstract fun clearSearch()

    abstract fun deleteItem(itemId: Int)
    /**
     * The Context is handed unchanged to DownloadDocumentUseCase.execute, and its result arrives
     * later through downloadResult rather than as a return value.
     */
    abstract fun downloadItem(context: Context, attachmentUrl: String)
    abstract fun refresh()

    abstract val state: LiveData<State>
    abstract val itemList: LiveData<PagedList<Document>>
    abstract val downloadResult: LiveData<DownloadDocumentUseCase.Result>
}
