/*
 * Contract for the sort view slice: it exposes a LiveData that emits one of three sort choices.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.sort

import androidx.lifecycle.LiveData
import com.obvivo.valvotra.base.ViewSlice

interface SortViewSlice : ViewSlice {
    val action : LiveData<Action>

    sealed class Action {
        object SortByAlpha : Action()
        object SortByDate : Action()
        object SortByType : Action()
    }
}
