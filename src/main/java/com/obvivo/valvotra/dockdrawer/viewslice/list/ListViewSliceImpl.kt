/*
 * Sets up the documents RecyclerView with the injected layout manager and paged adapter on the
 * ON_CREATE event, and forwards each paged list to that adapter for diffing and display.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice
import com.obvivo.valvotra.dockdrawer.model.Document
import com.obvivo.valvotra.dockdrawer.viewslice.list.pagedAdapter.PagedDocumentAdapter

import javax.inject.Inject

class ListViewSliceImpl @Inject constructor(
    private val actionLiveData: MutableLiveData<ListViewSlice.Action>,
    private val layoutManager: LinearLayoutManager,
    private val adapter: PagedDocumentAdapter
) : BaseViewSlice(), ListViewSlice {


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        containerView.findViewById<RecyclerView>(R.id.documentsRecyclerView).run {
            layoutManager = this@ListViewSliceImpl.layoutManager
        }

        // This must come before the adapter is assigned below, because RecyclerView refuses to
        // change stable ids once the adapter has observers.
        adapter.setHasStableIds(true) //adapter.getItemId

        containerView.findViewById<RecyclerView>(R.id.documentsRecyclerView).adapter = adapter
    }

    override val action: MutableLiveData<ListViewSlice.Action>
        get() = actionLiveData

    /**
     * submitList diffs the new list against the current one off the main thread before it updates
     * the rows.
     */
    override fun showDocuments(documents: PagedList<Document>) {
        adapter.submitList(documents)
    }

}
