/*
 * Builds DrawerItemViewModelImpl for ViewModelProvider from dependencies supplied by injection.
 * Each call to create gets a new MediatorLiveData for state. The injected paged list LiveData and
 * use cases are passed by reference, so every instance made by one factory observes the same
 * itemList source.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.obvivo.valvotra.dockdrawer.datasource.DrawerItemDataSourceFactory
import com.obvivo.valvotra.dockdrawer.domain.DeleteDocumentFromDrawerUseCase
import com.obvivo.valvotra.dockdrawer.domain.DownloadDocumentUseCase
import com.obvivo.valvotra.dockdrawer.model.Document
import javax.inject.Inject

class DrawerItemViewModelFactory @Inject constructor(
    private val itemList: LiveData<PagedList<Document>>,
    private val drawerItemDataSourceFactory: DrawerItemDataSourceFactory,
    private val deleteDocumentFromDrawerUseCase: DeleteDocumentFromDrawerUseCase,
    private val downloadDocumentUseCase: DownloadDocumentUseCase
) : ViewModelProvider.Factory {
    /**
     * modelClass is never inspected, so whatever type is requested, a DrawerItemViewModelImpl is
     * returned through an unchecked cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DrawerItemViewModelImpl(
            MediatorLiveData(), itemList,
            drawerItemDataSourceFactory, deleteDocumentFromDrawerUseCase,
            downloadDocumentUseCase
        ) as T
    }
}
