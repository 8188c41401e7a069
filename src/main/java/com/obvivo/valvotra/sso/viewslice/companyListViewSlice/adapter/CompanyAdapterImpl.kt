/*
 * Inflates company_item rows and binds loaded Company items to them. Each holder gets the injected
 * action LiveData, so taps on a row reach observers of the list slice.
 */
package com.obvivo.valvotra.sso.viewslice.companyListViewSlice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.R
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.CompanyListViewSlice

import javax.inject.Inject

class CompanyAdapterImpl
@Inject constructor(
    private val actionLiveData: MutableLiveData<CompanyListViewSlice.Action>,
) : CompanyAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.company_item, parent, false)
        return CompanyViewHolder(view, actionLiveData)
    }

    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) {
        val data = getItem(position)
        // A paged list returns null for items that are not loaded yet, and those rows stay
        // unbound.
        if (data != null) {
            holder.bind(data)
        }
    }

    override fun getItemId(position: Int): Long {
        // Stable ids come from the company id, so the item at this position must already be
        // loaded.
        return getItem(position)!!.id.toLong()
    }
}
