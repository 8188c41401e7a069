/*
 * Fixes the adapter's item type to Company and its diffing to DiffCallback.
 */
package com.obvivo.valvotra.sso.viewslice.companyListViewSlice.adapter

import androidx.paging.PagedListAdapter

import com.obvivo.valvotra.sso.model.Company

abstract class CompanyAdapter : PagedListAdapter<Company, CompanyViewHolder>(DiffCallback())
