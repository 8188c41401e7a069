/*
 * Keeps its own Document list behind a RecyclerView and sends every change through one diff step,
 * whether the change is a clear, an append or a replace, so that only the affected rows update.
 * Each view holder receives the shared action LiveData, so row taps become actions without the
 * adapter handling them.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.obvivo.valvotra.R
import com.obvivo.valvotra.dockdrawer.model.Document
import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSlice
import javax.inject.Inject

class DocumentAdapterImpl @Inject constructor(
  private val diffCallback: DiffCallback,
  private val actionLiveData: MutableLiveData<ListViewSlice.Action>
) : DocumentAdapter() {

  /**
   * Backing list read by getItemCount and onBindViewHolder; only calculateDiff changes it.
   */
  private var documents = mutableListOf<Document>()

  override fun clearDocuments() {
    calculateDiff(emptyList())
  }

  /**
   * Builds a new list of old plus new items, so 3 held plus 2 passed gives 5, and leaves the
   * current list untouched for the diff.
   */
  override fun addDocuments(documents: List<Document>) {
    val list = mutableListOf<Document>()
    list.addAll(this.documents)
    list.addAll(documents)

    calculateDiff(list)
  }

  override fun setDocuments(documents: List<Document>) {
    calculateDiff(documents.toMutableList())
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.doc_drawer_item, parent, false)
    return DocumentViewHolder(view, actionLiveData)
  }

  override fun getItemCount() = documents.size

  override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
    holder.bind(documents[position])
  }

  /**
   * The diff is computed against the old contents before they are swapped, and updates are
   * dispatched only after the list holds the new items.
   */
  private fun calculateDiff(newDocuments: List<Document>) {
    diffCallback.setLists(documents, newDocuments)
    val diff = DiffUtil.calculateDiff(diffCallback)
    documents.clear()
    documents.addAll(newDocuments)
    diff.dispatchUpdatesTo(this)
  }

  override fun getItemViewType(position: Int): Int = R.layout.doc_drawer_item
}
