/*
 * Supplies the save view model with the injected paged drawer list, document id, posting use case
 * and drawer data source factory, plus a new MediatorLiveData for each instance.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory
import com.obvivo.valvotra.dockdrawer.domain.PostDocumentToDrawerUseCase
import com.obvivo.valvotra.dockdrawer.model.Drawer
import javax.inject.Inject
import javax.inject.Named

@PerActivity
class SaveDocumentViewModelFactory @Inject constructor(
    private val itemList: LiveData<PagedList<Drawer>>,
    @Named("documentId") private val drawerItemId: Int,
    private val postDocumentToDrawerUseCase: PostDocumentToDrawerUseCase,
    private val drawerDataSourceFactory: DrawerDataSourceFactory
) :
    ViewModelProvider.Factory {
    /**
     * The modelClass argument is not consulted; the result is always a SaveDocumentViewModelImpl
     * cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SaveDocumentViewModelImpl(
            drawerItemId,
            MediatorLiveData(),
            postDocumentToDrawerUseCase,
            itemList,
            drawerDataSourceFactory
        ) as T
}
