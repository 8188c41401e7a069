/*
 * Renders one drawer row. The ViewFlipper shows the child that matches the drawer's attach status,
 * the title is set, and the image URL is loaded circle-cropped through Glide. Clicking the row
 * posts a DrawerClicked action that carries the bound drawer to the LiveData shared with the
 * adapter and slice.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.addItemList.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewHolder
import com.obvivo.valvotra.dockdrawer.model.AttachStatus
import com.obvivo.valvotra.dockdrawer.model.Drawer
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSlice

// Child indexes of the item's ViewFlipper
private const val MISSING = 0
private const val LOADING = 1
private const val HAS_ITEM = 2
private const val ERROR = 3

class AddItemViewHolder(
    itemView: View,
    private val actionLiveData: MutableLiveData<AddItemListSlice.Action>
) : BaseViewHolder<Drawer>(itemView) {

    override fun bind(data: Drawer) {
        containerView.findViewById<ViewFlipper>(R.id.viewFlipper)
            .apply {
                visibility = View.VISIBLE
                displayedChild = when (data.hasItem) {
                    AttachStatus.MissingItem -> MISSING
                    AttachStatus.PostingItem -> LOADING
                    AttachStatus.HasItem -> HAS_ITEM
                    AttachStatus.PostItemFailed -> ERROR
                    // A drawer whose status is None must not reach this list, because binding it
                    // throws.
                    AttachStatus.None -> throw IllegalStateException()
                }
            }

        containerView.findViewById<TextView>(R.id.drawerTitle).text = data.title

        GlideApp.with(context)
            .load(data.imageUrl)
            .circleCrop()
            .into(containerView.findViewById<ImageView>(R.id.imagePreview))

        // The listener is replaced on each bind, so a recycled row reports the drawer it shows now
        // rather than an earlier one.
        itemView.setOnClickListener {
            // Assigning value directly must happen on the main thread, which is where click
            // listeners run.
            actionLiveData.value = AddItemListSlice.Action.DrawerClicked(data)
        }
    }
}
