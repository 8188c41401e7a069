/*
 * Describes a search box slice that sends each typed query as an observable SearchQuery action.
 */
package com.obvivo.valvotra.sso.viewslice.companySearch

import androidx.lifecycle.LiveData

import com.obvivo.valvotra.base.ViewSlice

interface CompanySearchViewSlice : ViewSlice {
    sealed class Action {
        data class SearchQuery(val query: String) : Action()
    }
    fun getAction(): LiveData<Action>
}
