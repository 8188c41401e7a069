/*
 * Drives the save-to-drawer flow. addToDrawer hands the title, the stored id and the chosen drawer
 * to the posting use case, and its results come back through the mediator. A success sets
 * UpdateDrawer, and every non-null result invalidates the current drawer data source. Both
 * collaborators are cleaned up when the view model is cleared.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory
import com.obvivo.valvotra.dockdrawer.domain.PostDocumentToDrawerUseCase
import com.obvivo.valvotra.dockdrawer.model.Drawer

class SaveDocumentViewModelImpl(
    private val drawerItemId: Int,
    private val mutableState: MediatorLiveData<SaveDocumentViewModel.State>,
    private val postDocumentToDrawerUseCase: PostDocumentToDrawerUseCase,
    override val itemList: LiveData<PagedList<Drawer>>,
    private val drawerDataSourceFactory: DrawerDataSourceFactory
) : SaveDocumentViewModel() {
    override val state: LiveData<State>
        get() = mutableState

    init {
        mutableState.addSource(
            postDocumentToDrawerUseCase.liveData,
            ::onPostDocumentResult
        )
    }

    override fun onCleared() {
        postDocumentToDrawerUseCase.cleanUp()
        drawerDataSourceFactory.cleanUp()
    }

    override fun fetchDrawers() {
        // fetchDrawers only switches state to ShowContent and starts no request itself.
        mutableState.value = State.ShowContent
    }

    override fun addToDrawer(docTitle: String?, drawer: Drawer) {
        postDocumentToDrawerUseCase.execute(docTitle, drawerItemId, drawer)
    }

    private fun onPostDocumentResult(result: PostDocumentToDrawerUseCase.Result?) {
        when (result) {
            is PostDocumentToDrawerUseCase.Result.OnSuccess -> {
                mutableState.value = State.UpdateDrawer
                // The ?. skips invalidation when the factory's liveData does not yet hold a data
                // source.
                drawerDataSourceFactory.liveData.value?.invalidate()
            }
            is PostDocumentToDrawerUseCase.Result.OnError -> drawerDataSourceFactory.liveData.value?.invalidate()
            is PostDocumentToDrawerUseCase.Result.OnLoading -> drawerDataSourceFactory.liveData.value?.invalidate()
            null -> {}
        }
    }

}
