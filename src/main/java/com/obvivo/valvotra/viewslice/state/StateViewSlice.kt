/*
 * View slice contract for switching among loading, content, error and empty states.
 */
package com.obvivo.valvotra.viewslice.state

import com.obvivo.valvotra.base.ViewSlice

interface StateViewSlice : ViewSlice {
    fun showLoading()
    fun showContent()
    fun showError()
    fun showEmpty()
}
