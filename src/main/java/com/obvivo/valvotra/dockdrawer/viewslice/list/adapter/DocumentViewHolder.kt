/*
 * Binds one Document to a drawer row: it sets the title, loads a preview image from the document
 * URL through Glide, and on a row tap posts a DocumentClicked action carrying that document to the
 * shared LiveData.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewHolder
import com.obvivo.valvotra.dockdrawer.model.Document
import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSlice

class DocumentViewHolder(
  itemView: View,
  private val actionLiveData: MutableLiveData<ListViewSlice.Action>
) : BaseViewHolder<Document>(itemView) {

  override fun bind(data: Document) {
    containerView.findViewById<TextView>(R.id.docTitle).text = data.title
    GlideApp.with(context)
      .load(data.url)
      .documentPreview()
      .into(containerView.findViewById<ImageView>(R.id.imagePreview))
    containerView.findViewById<TextView>(R.id.docModified).text = "Modified yesterday"

    // The listener is replaced on each bind, so a recycled row reports its current document.
    itemView.setOnClickListener {
      actionLiveData.value = ListViewSlice.Action.DocumentClicked(data)
    }
  }
}
