/*
 * Base for view slices that take their context, resources and container view from init and then
 * register as lifecycle observers; these lateinit fields throw if read before init runs.
 */
package com.obvivo.valvotra.base

import android.content.Context
import android.content.res.Resources
import android.view.View

import androidx.lifecycle.Lifecycle

import kotlinx.android.extensions.LayoutContainer

abstract class BaseViewSlice : ViewSlice, LayoutContainer {
    protected lateinit var context: Context
    protected lateinit var resources: Resources
    override lateinit var containerView: View

    override fun init(lifecycle: Lifecycle, view: View) {
        context = view.context
        resources = view.resources
        containerView = view
        lifecycle.addObserver(this)
    }
}
