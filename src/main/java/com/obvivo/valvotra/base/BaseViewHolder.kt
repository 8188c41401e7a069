/*
 * Base RecyclerView holder that caches the item view's context and resources and serves that view
 * as containerView for synthetic lookups; subclasses fill their views in bind.
 */
package com.obvivo.valvotra.base

import android.content.Context
import android.content.res.Resources
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

abstract class BaseViewHolder<in T>(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        LayoutContainer {

    protected val context: Context = itemView.context
    protected val resources: Resources = itemView.resources
    override val containerView: View = itemView

    abstract fun bind(data: T)
}
