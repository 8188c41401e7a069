/*
 * Supplies paged Document rows, creating each holder with the shared action LiveData and date
 * format, and binding each with the session user's drawer-admin flag.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list.pagedAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.R
import com.obvivo.valvotra.UserSession
import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSlice
import java.text.SimpleDateFormat
import javax.inject.Inject

class PagedDocumentAdapterImpl @Inject constructor(
  private val actionLiveData: MutableLiveData<ListViewSlice.Action>,
  private val simpleDateFormat: SimpleDateFormat,
  private val userSession: UserSession
) : PagedDocumentAdapter() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.doc_drawer_item, parent, false)
    return DocumentViewHolder(view, actionLiveData, simpleDateFormat)
  }

  override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
    // getItem returns null for a placeholder that has not loaded yet, and such a row is not bound
    // until its item arrives.
    getItem(position)?.let {
      // Read on each bind, so a change in the user's rights shows on the next rebind.
      val canAdmin = userSession.user.canAdminDrawers
      holder.bind(it, canAdmin)
    }
  }

  override fun getItemId(position: Int) = getItem(position)!!.id.toLong()
}
