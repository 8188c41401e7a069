/*
 * Declares the punch list screen contract: callers push Detail items in through showDetails and
 * observe taps as Punch or Report actions through action.
 */
package com.obvivo.valvotra.schedule.viewslice.punchList

import androidx.lifecycle.LiveData

import com.obvivo.valvotra.base.ViewSlice
import com.obvivo.valvotra.schedule.domain.model.Detail

interface PunchListViewSlice : ViewSlice {

    fun showDetails(shifts: List<Detail>)
    sealed class Action(open val shiftDetail: Detail) {
        data class Punch(override val shiftDetail: Detail) : Action(shiftDetail)
        data class Report(override val shiftDetail: Detail.LinkDetail) : Action(shiftDetail)
    }

    val action: LiveData<Action>
}
