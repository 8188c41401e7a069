/*
 * Matches documents across an old and new page list by id, so moved or kept documents keep their
 * rows.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list.pagedAdapter

import androidx.recyclerview.widget.DiffUtil

import com.obvivo.valvotra.dockdrawer.model.Document

class DiffCallback : DiffUtil.ItemCallback<Document>() {

    override fun areItemsTheSame(oldItem: Document, newItem: Document) = oldItem.id == newItem.id
    /**
     * A document whose equals reports a difference has its row rebound.
     */
    override fun areContentsTheSame(oldItem: Document, newItem: Document) = oldItem == newItem

}
