/*
 * Switches a ViewFlipper among screen states. Each public method passes its index constant to
 * showState, which looks the flipper up by id in containerView.
 */
package com.obvivo.valvotra.viewslice.state

import android.widget.ViewFlipper

import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice

import javax.inject.Inject

class StateViewSliceImpl @Inject constructor() : BaseViewSlice(), StateViewSlice {

    override fun showLoading() {
        showState(STATE_LOADING)
    }

    override fun showContent() {
        showState(STATE_CONTENT)
    }

    override fun showError() {
        showState(STATE_ERROR)
    }

    override fun showEmpty() {
        showState(STATE_EMPTY)
    }

    private fun showState(state: Int) {
        // The child is assigned only when it differs, so asking for the current state again leaves
        // the flipper untouched.
        if (containerView.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild != state) {
            containerView.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = state
        }
    }
}
