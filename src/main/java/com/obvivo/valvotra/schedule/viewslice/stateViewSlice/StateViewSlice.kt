/*
 * Contract for switching a screen among loading, content, error and empty states.
 */
package com.obvivo.valvotra.schedule.viewslice.stateViewSlice

import com.obvivo.valvotra.base.ViewSlice

interface StateViewSlice :ViewSlice {
    fun showLoading()
    fun showContent()
    fun showError()
    fun showEmpty()
}
