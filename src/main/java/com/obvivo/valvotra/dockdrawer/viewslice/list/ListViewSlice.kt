/*
 * Contract for a document list view part: it shows a paged list of documents and emits either an
 * open click or a settings click for a document.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.obvivo.valvotra.base.ViewSlice
import com.obvivo.valvotra.dockdrawer.model.Document

interface ListViewSlice : ViewSlice  {

    val action: LiveData<Action>

    fun showDocuments(documents: PagedList<Document>)

    sealed class Action {
        data class DocumentClicked(val document: Document) : Action()
        data class DocumentSettingsClicked(val document: Document) : Action()
    }
}
