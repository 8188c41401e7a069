/*
 * Declares the company list view slice: it shows a paged list of companies and exposes row clicks
 * as observable LiveData actions.
 */
package com.obvivo.valvotra.sso.viewslice.companyListViewSlice

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.obvivo.valvotra.base.ViewSlice
import com.obvivo.valvotra.sso.model.Company

interface CompanyListViewSlice : ViewSlice {
    sealed class Action {
        data class CompanyClicked(val company: Company) : Action()
    }
    fun showCompanies(companies: PagedList<Company>)
    fun getAction(): LiveData<Action>
}
