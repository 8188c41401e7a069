/*
 * Declares the contract for a Document list adapter: callers can empty the list, append items to
 * it, or replace it outright.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list.adapter

import androidx.recyclerview.widget.RecyclerView
import com.obvivo.valvotra.dockdrawer.model.Document

abstract class DocumentAdapter : RecyclerView.Adapter<DocumentViewHolder>() {
  abstract fun clearDocuments()

  abstract fun addDocuments(documents: List<Document>)

  abstract fun setDocuments(documents: List<Document>)
}
