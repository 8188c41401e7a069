package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.obvivo.valvotra.sso.model.Company

/**
 * Provides the paged list of companies and lets it be searched.
 */
abstract class CompanySelectViewModel: ViewModel() {
    /**
     * Starts as Loading and becomes ShowContent once companyList holds a non-null list.
     */
    abstract val state: LiveData<State>
    abstract val companyList: LiveData<PagedList<Company>>

    abstract fun search(query: String)

    sealed class State {
        object Loading: State()
        object ShowError: State()
        object ShowContent : State()
    }
}
