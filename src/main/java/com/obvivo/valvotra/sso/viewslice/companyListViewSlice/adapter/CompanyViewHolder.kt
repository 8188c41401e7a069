/*
 * Fills one company row with the company's name and a roundedAvatar image loaded from its
 * imageUrl, and turns taps on the row into CompanyClicked actions.
 */
package com.obvivo.valvotra.sso.viewslice.companyListViewSlice.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewHolder
import com.obvivo.valvotra.sso.model.Company
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.CompanyListViewSlice

class CompanyViewHolder(
    itemView: View,
    private val actionLiveData: MutableLiveData<CompanyListViewSlice.Action>,
) : BaseViewHolder<Company>(itemView) {
    override fun bind(data: Company) {
        containerView.findViewById<TextView>(R.id.name).text = data.name
        GlideApp.with(context)
            .load(data.imageUrl)
            .roundedAvatar()
            .into(containerView.findViewById<ImageView>(R.id.imageView))
        // The listener is replaced on every bind, so a recycled row always posts the company it
        // currently shows; setting value must happen on the main thread.
        itemView.setOnClickListener {
            actionLiveData.value =
                CompanyListViewSlice.Action.CompanyClicked(data)
        }
    }
}
