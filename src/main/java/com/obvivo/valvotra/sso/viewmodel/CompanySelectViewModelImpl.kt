/*
 * Republishes the injected paged company list through its own mediator and tracks a loading state.
 * The state starts as Loading and becomes ShowContent when a non-null list arrives. search stores
 * the query on the data source factory and invalidates the current data source, so the paging
 * library builds a new one.
 */
package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import com.obvivo.valvotra.sso.datasource.CompanyDataSourceFactory
import com.obvivo.valvotra.sso.model.Company
import mu.KLogging

class CompanySelectViewModelImpl(
        companyList: LiveData<PagedList<Company>>,
        override val state: MediatorLiveData<CompanySelectViewModel.State>,
        private val factory: CompanyDataSourceFactory
) : CompanySelectViewModel() {

    companion object : KLogging()

    override val companyList = MediatorLiveData<PagedList<Company>>()

    init {
        state.value = CompanySelectViewModel.State.Loading
        this.companyList.addSource(companyList) { l ->
            this.companyList.value = l
            // A null list is still forwarded to observers but does not change the state.
            l ?: return@addSource

            state.value = CompanySelectViewModel.State.ShowContent
        }
    }

    override fun search(query: String) {
        factory.query = query
        // If no data source exists yet, nothing is invalidated and only the stored query changes.
        factory.liveData.value?.invalidate()
    }
}
