/*
 * Lets a list differ match companies between two lists by id and rebind only those whose contents
 * changed.
 */
package com.obvivo.valvotra.sso.viewslice.companyListViewSlice.adapter

import androidx.recyclerview.widget.DiffUtil

import com.obvivo.valvotra.sso.model.Company

class DiffCallback : DiffUtil.ItemCallback<Company>() {

    override fun areItemsTheSame(oldItem: Company, newItem: Company) = oldItem.id == newItem.id
    /**
     * Contents are compared with Company.equals.
     */
    override fun areContentsTheSame(oldItem: Company, newItem: Company) = oldItem == newItem

}
