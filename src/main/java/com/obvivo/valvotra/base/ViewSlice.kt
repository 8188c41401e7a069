/*
 * Contract for view pieces bound to a lifecycle and root view.
 */
package com.obvivo.valvotra.base

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

interface ViewSlice : LifecycleObserver {
    fun init(lifecycle: Lifecycle, view: View)
}
