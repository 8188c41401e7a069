/*
 * Inflates one drawer row per holder and gives each holder the shared action LiveData, then binds
 * rows from the current paged list.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.addItemList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.R
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSlice

import javax.inject.Inject

class AddItemAdapterImpl @Inject constructor(
    private val actionLiveData: MutableLiveData<AddItemListSlice.Action>
) : AddItemAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.doc_drawer_drawer_item, parent, false)

        return AddItemViewHolder(
            view,
            actionLiveData
        )
    }

    override fun onBindViewHolder(holder: AddItemViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row keeps
        // whatever its recycled holder last showed.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun getItemId(position: Int): Long {
        // Stable ids are turned on by the slice, so this is called for each row; a placeholder
        // with no loaded drawer makes the !! throw.
        return getItem(position)!!.id.toLong()
    }
}
