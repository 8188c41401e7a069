/*
 * Binds paged bulletins to rows inflated from the forward_bulletin layout. Each view holder gets
 * the same action LiveData, date format and outgoing flag, so every row reports clicks to one
 * observer and formats dates the same way.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.R
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.BulletinListViewSlice
import java.text.SimpleDateFormat

class BulletinAdapterImpl(
    private val actionLiveData: MutableLiveData<BulletinListViewSlice.Action>,
    private val dateFormat: SimpleDateFormat,
    private val isOutgoing: Boolean
) : BulletinAdapter() {
    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BulletinViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.forward_bulletin, parent, false)
        return BulletinViewHolder(view, actionLiveData, dateFormat, isOutgoing)
    }

    public override fun onBindViewHolder(holder: BulletinViewHolder, position: Int) {
        // Placeholder positions give a null item and are left unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    public override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // The row id comes from the bulletin id, converted to Long.
        return item!!.id.toLong()
    }
}
