/*
 * Switches a ViewFlipper inside the slice's container among four child pages, using the constants
 * below as page indices, and toggles a separate header flipper. The header is visible for content
 * and empty, and gone for loading and error. Each method looks both views up by id on every call,
 * so the container must already hold views with those ids.
 */
package com.obvivo.valvotra.schedule.viewslice.stateViewSlice

import android.view.View
import android.widget.ViewFlipper
import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice
import javax.inject.Inject

/**
 * Constants for view flipper.
 *
 */
private const val STATE_CONTENT = 0
/**
 * These must follow the order of the viewFlipper's children in the layout, so STATE_CONTENT is the
 * first child.
 */
private const val STATE_LOADING = 1
private const val STATE_ERROR = 2
private const val STATE_EMPTY = 3

/**
 * Implementation of ViewSlice-contract.
 *
 */
class StateViewSliceImpl @Inject constructor() : BaseViewSlice(),StateViewSlice {

    /**
     * { @see StateViewSlice}
     * */
    override fun showLoading() {
        containerView.findViewById<ViewFlipper>(R.id.headerViewFlipper).run {
            visibility = View.GONE
        }

        showState(STATE_LOADING)
    }

    /**
     * { @see StateViewSlice}
     * */
    override fun showContent() {
        containerView.findViewById<ViewFlipper>(R.id.headerViewFlipper).run {
            visibility = View.VISIBLE
        }
        showState(STATE_CONTENT)
    }

    /**
     * { @see StateViewSlice}
     * */
    override fun showError() {
        containerView.findViewById<ViewFlipper>(R.id.headerViewFlipper).run {
            visibility = View.GONE
        }
        showState(STATE_ERROR)
    }

    /**
     * { @see StateViewSlice}
     * */
    override fun showEmpty() {
        containerView.findViewById<ViewFlipper>(R.id.headerViewFlipper).run {
            visibility = View.VISIBLE
        }
        showState(STATE_EMPTY)
    }

    private fun showState(state: Int) {
        containerView.findViewById<ViewFlipper>(R.id.viewFlipper).run {
            // Skips the assignment when the target page is already shown, so calling showLoading
            // twice leaves the flipper untouched.
            if(displayedChild != state)
                displayedChild = state
        }
    }
}
