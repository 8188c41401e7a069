/*
 * Fills a drawer row with its title, a pluralised file count and a circle-cropped image, and posts
 * a click action for the bound drawer.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.drawerList.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewHolder
import com.obvivo.valvotra.dockdrawer.model.Drawer
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.DrawerListViewSlice

class DrawerViewHolder(
    itemView : View,
    private val actionLiveData: MutableLiveData<DrawerListViewSlice.Action>
) : BaseViewHolder<Drawer>(itemView){

    override fun bind(data: Drawer) {

        containerView.findViewById<TextView>(R.id.drawerTitle).text = data.title
        // data.count both picks the plural entry and fills its format argument, so a count of 3
        // selects the entry for 3 and shows 3.
        containerView.findViewById<TextView>(R.id.docCount).text = resources.getQuantityString(
            R.plurals.files,
            data.count,
            data.count
        )

       GlideApp.with(context)
            .load(data.imageUrl)
            .circleCrop()
            .into(containerView.findViewById<ImageView>(R.id.imagePreview))


        // The listener is replaced on every bind, so a recycled row reports the drawer it now
        // shows.
        itemView.setOnClickListener { actionLiveData.value = DrawerListViewSlice.Action.DrawerClicked(data) }

    }
}
