/*
 * Builds DrawerViewModelImpl for ViewModelProvider, giving each instance a fresh state
 * MediatorLiveData while sharing the injected paged list and data source factory.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory
import com.obvivo.valvotra.dockdrawer.model.Drawer
import javax.inject.Inject

class DrawerViewModelFactory @Inject constructor(
    private val itemList: LiveData<PagedList<Drawer>>,
    private val drawerDataSourceFactory: DrawerDataSourceFactory
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, and the result is cast unchecked to the requested type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DrawerViewModelImpl(MediatorLiveData(), itemList, drawerDataSourceFactory) as T
    }
}
