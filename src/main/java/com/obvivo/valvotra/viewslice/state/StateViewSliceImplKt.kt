/*
 * Child indices of the state ViewFlipper, which must match the order of its children in the
 * layout.
 */
package com.obvivo.valvotra.viewslice.state

internal const val STATE_CONTENT: Int = 0

internal const val STATE_LOADING: Int = 1

internal const val STATE_ERROR: Int = 2

internal const val STATE_EMPTY: Int = 3
