/*
 * Connects paging, delete and download use cases to the LiveData declared by DrawerItemViewModel.
 * Paged lists from the injected source are relayed to itemList and turned into content or empty
 * states. Sort, search, refresh and a successful delete all write settings on the data source
 * factory and invalidate its current source, which makes paging build a new source that reads
 * those settings.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import com.obvivo.valvotra.dockdrawer.datasource.DrawerItemDataSourceFactory
import com.obvivo.valvotra.dockdrawer.domain.DeleteDocumentFromDrawerUseCase
import com.obvivo.valvotra.dockdrawer.domain.DownloadDocumentUseCase
import com.obvivo.valvotra.dockdrawer.model.Document

class DrawerItemViewModelImpl(
    private val mutableState: MediatorLiveData<DrawerItemViewModel.State>,
    inputList: LiveData<PagedList<Document>>,
    private val drawerItemDataSourceFactory: DrawerItemDataSourceFactory,
    private val deleteDocumentFromDrawerUseCase: DeleteDocumentFromDrawerUseCase,
    private val downloadDocumentUseCase: DownloadDocumentUseCase
) : DrawerItemViewModel() {

    private val mutableItemList = MediatorLiveData<PagedList<Document>>()
    private val mutableDownloadResult = MediatorLiveData<DownloadDocumentUseCase.Result>()

    /**
     * ShowLoading is set before any source is attached, so observers see loading until the first
     * non-null list arrives.
     */
    init {
        mutableState.value = State.ShowLoading

        // A null list is still forwarded to itemList but leaves the state unchanged. For example,
        // a list of size 3 posts ShowContent, and one of size 0 posts ShowEmpty.
        mutableItemList.addSource(inputList) {
            mutableItemList.value = it
            if (it == null) {
                return@addSource
            }
            mutableState.value = if (it.size > 0) State.ShowContent else State.ShowEmpty
        }
        // onItemDeleted is registered on the state mediator but never sets its value. It only
        // reacts to a delete by invalidating the data source.
        mutableState.addSource(deleteDocumentFromDrawerUseCase.liveData, ::onItemDeleted)
        mutableDownloadResult.addSource(downloadDocumentUseCase.liveData, ::onItemDownloaded)
    }

    override fun fetchDocs() {
    }

    /**
     * The data source factory's cleanUp runs when the ViewModel is destroyed, after which this
     * instance should not be used.
     */
    override fun onCleared() {
        drawerItemDataSourceFactory.cleanUp()
    }

    override fun sortByTitle() {
        // The safe call means that if no data source has been created yet, only the sort setting
        // changes, and it takes effect when the first source is built.
        drawerItemDataSourceFactory.sort = DrawerItemDataSourceFactory.Sort.Title
        drawerItemDataSourceFactory.liveData.value?.invalidate()
    }

    override fun sortByDate() {
        drawerItemDataSourceFactory.sort = DrawerItemDataSourceFactory.Sort.Date
        drawerItemDataSourceFactory.liveData.value?.invalidate()
    }

    override fun sortByType() {
        drawerItemDataSourceFactory.sort = DrawerItemDataSourceFactory.Sort.Type
        drawerItemDataSourceFactory.liveData.value?.invalidate()
    }

    override val state: LiveData<State>
        get() = mutableState

    override val itemList: MediatorLiveData<PagedList<Document>>
        get() = mutableItemList

    override fun search(search: String) {
        // Unlike DrawerViewModelImpl, no cache is cleared here; only the search term and the
        // current source are reset.
        drawerItemDataSourceFactory.search = search
        drawerItemDataSourceFactory.liveData.value?.invalidate()
    }

    override fun clearSearch() {
        drawerItemDataSourceFactory.search = null
        drawerItemDataSourceFactory.liveData.value?.invalidate()
    }

    override fun deleteItem(itemId: Int) {
        deleteDocumentFromDrawerUseCase.execute(itemId)
    }

    override fun downloadItem(context: Context, attachmentUrl: String) {
        downloadDocumentUseCase.execute(context, attachmentUrl)
    }

    private fun onItemDeleted(result: DeleteDocumentFromDrawerUseCase.Result?) {
        // Only OnSuccess triggers a reload. Any other result, or null, is ignored.
        when (result) {
            is DeleteDocumentFromDrawerUseCase.Result.OnSuccess -> {
                drawerItemDataSourceFactory.liveData.value?.invalidate()
            }
            else -> {}
        }
    }

    private fun onItemDownloaded(result: DownloadDocumentUseCase.Result?) {
        // Every value from the download use case, including null, is passed on unchanged.
        mutableDownloadResult.value = result
    }

    override val downloadResult: MediatorLiveData<DownloadDocumentUseCase.Result>
        get() = mutableDownloadResult

    override fun refresh() {
        drawerItemDataSourceFactory.liveData.value?.invalidate()
    }
}
