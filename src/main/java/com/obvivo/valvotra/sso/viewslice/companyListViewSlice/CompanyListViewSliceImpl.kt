/*
 * Puts a paged company list into the companyList RecyclerView inside the base slice's container
 * view. At ON_CREATE it attaches the layout manager and adapter, and at ON_RESUME it gives the
 * list focus. Pages passed to showCompanies go straight to the adapter, and getAction hands out
 * the injected action LiveData that view holders write clicks into.
 */
package com.obvivo.valvotra.sso.viewslice.companyListViewSlice

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice
import com.obvivo.valvotra.sso.model.Company
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.adapter.CompanyAdapter

import javax.inject.Inject

class CompanyListViewSliceImpl
@Inject constructor(
    private val actionLiveData: MutableLiveData<CompanyListViewSlice.Action>,
    private val layoutManager: LinearLayoutManager,
    private val adapter: CompanyAdapter
) : BaseViewSlice(), CompanyListViewSlice {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        setUpRecyclerView()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        containerView.findViewById<RecyclerView>(R.id.companyList).requestFocus()
    }

    private fun setUpRecyclerView() {
        containerView.findViewById<RecyclerView>(R.id.companyList).layoutManager = layoutManager
        // This must run before the adapter is attached, because an adapter cannot change this
        // setting once it has observers.
        adapter.setHasStableIds(true)
        containerView.findViewById<RecyclerView>(R.id.companyList).adapter = adapter
    }

    override fun getAction(): MutableLiveData<CompanyListViewSlice.Action> {
        return actionLiveData
    }

    override fun showCompanies(companies: PagedList<Company>) {
        adapter.submitList(companies)
    }
}
