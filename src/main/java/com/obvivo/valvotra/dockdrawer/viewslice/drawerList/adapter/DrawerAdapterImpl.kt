/*
 * Inflates drawer rows, binds loaded drawers to them and gives each row a stable id taken from its
 * drawer's id.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.drawerList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.R
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.DrawerListViewSlice

import javax.inject.Inject

class DrawerAdapterImpl @Inject constructor(
    private val actionLiveData: MutableLiveData<DrawerListViewSlice.Action>
) : DrawerAdapter() {

    /**
     * Inflating with attachToRoot false lets RecyclerView attach the row itself, while parent
     * still supplies the layout params.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DrawerViewHolder {

        // set Layout and "Holder"
        return DrawerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.doc_drawer_drawer_item, parent, false),
            actionLiveData
        )
    }

    override fun onBindViewHolder(holder: DrawerViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, and the row is then left
        // unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun getItemId(position: Int): Long {
        //give a specific id for each item in the adapter
        return getItem(position)!!.id.toLong()
    }
}
