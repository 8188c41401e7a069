/*
 * Builds a CompanySelectViewModelImpl for a ViewModelProvider. It passes in the injected paged
 * company list and the data source factory, and creates a new MediatorLiveData for each view
 * model's state. One factory exists per activity scope.
 */
package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.datasource.CompanyDataSourceFactory
import com.obvivo.valvotra.sso.model.Company
import javax.inject.Inject

/**
 * Create the view model
 */
@PerActivity
class CompanySelectViewModelFactory @Inject constructor(
        private val companyList: LiveData<PagedList<Company>>,
        private val factory: CompanyDataSourceFactory
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CompanySelectViewModelImpl(companyList, MediatorLiveData(), factory) as T
    }
}
