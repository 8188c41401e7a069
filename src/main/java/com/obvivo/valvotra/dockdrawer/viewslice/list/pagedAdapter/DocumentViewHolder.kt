/*
 * Binds a Document to a paged drawer row, building a description from creation date, size and
 * type, an owner line from the creator and an optional drawer title, and a Glide preview. The
 * two-argument bind also shows or hides a settings button by admin rights, and both row and button
 * taps post actions to the shared LiveData.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list.pagedAdapter

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewHolder
import com.obvivo.valvotra.dockdrawer.model.Document
import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSlice
import java.text.SimpleDateFormat

class DocumentViewHolder(
  itemView: View,
  private val actionLiveData: MutableLiveData<ListViewSlice.Action>,
  private val simpleDateFormat: SimpleDateFormat
) : BaseViewHolder<Document>(itemView) {

  override fun bind(data: Document) {
    containerView.findViewById<TextView>(R.id.docTitle).text = data.title

    // Next set the description
    var modifiedText = if (data.size > 0) {
      // A positive size gives date, formatted size, then upper-cased type; a size of 0 or less
      // drops the size part.
      String.format(
        "%s, %s %s",
        simpleDateFormat.format(data.created),
        Formatter.formatFileSize(itemView.context, data.size),
        data.type.toUpperCase()
      )
    } else {
      String.format("%s, %s", simpleDateFormat.format(data.created), data.type.toUpperCase())
    }
    containerView.findViewById<TextView>(R.id.docModified).text = modifiedText

    // An empty drawerTitle picks the creator-only resource; otherwise the resource gets
    // drawerTitle and then creator as format arguments.
    val ownerText = if (data.drawerTitle.isNotEmpty()) {
      String.format(
        context.getString(R.string.drawer_creator_title),
        data.drawerTitle,
        data.creator
      )
    } else {
      String.format(context.getString(R.string.drawer_creator), data.creator)
    }
    containerView.findViewById<TextView>(R.id.docCreator).text = ownerText

    GlideApp.with(context)
      .load(data.url)
      .documentPreview()
      .into(containerView.findViewById<ImageView>(R.id.imagePreview))


    itemView.setOnClickListener {
      actionLiveData.value = ListViewSlice.Action.DocumentClicked(data)
    }
  }

  fun bind(data: Document, canAdmin: Boolean) {
    bind(data)

    // Visibility is set on every bind because recycled rows keep their last value.
    containerView.findViewById<ImageView>(R.id.settingsButton).visibility =
      if (canAdmin) View.VISIBLE else View.GONE
    containerView.findViewById<ImageView>(R.id.settingsButton).setOnClickListener {
      actionLiveData.value = ListViewSlice.Action.DocumentSettingsClicked(data)
    }
  }
}
