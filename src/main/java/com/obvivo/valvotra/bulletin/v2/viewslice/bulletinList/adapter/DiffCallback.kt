/*
 * Lets paging match bulletins by id and decide whether a matched row needs redrawing.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.adapter

import androidx.recyclerview.widget.DiffUtil
import com.obvivo.valvotra.api.Bulletin

open class DiffCallback : DiffUtil.ItemCallback<Bulletin>() {
    public override fun areItemsTheSame(oldItem: Bulletin, newItem: Bulletin): Boolean {
        return oldItem.id == newItem.id
    }

    public override fun areContentsTheSame(oldItem: Bulletin, newItem: Bulletin): Boolean {
        // Only title, body and attachments are compared, so a change in counts or status alone
        // does not rebind the row.
        return oldItem.title.equals(newItem.title) && oldItem.body == newItem.body &&
                oldItem.attachments == newItem.attachments
    }
}
