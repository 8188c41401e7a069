/*
 * Contract for the shift list view: it publishes user actions, either a tapped shift or a refresh
 * request, through action, and it receives a refresh result or a shift list to display.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftsList

import androidx.lifecycle.LiveData
import com.obvivo.valvotra.base.ViewSlice
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromRemoteUseCase
import com.obvivo.valvotra.schedule.domain.model.Shift

interface ShiftsListSlice : ViewSlice {

    val action: LiveData<Action>

    fun updateRefreshResult(result: GetScheduleFromRemoteUseCase.Result)

    fun showShifts(shifts: List<Shift>)

    sealed class Action {

        data class ShiftClicked(val shift: Shift) : Action()
        object RefreshList : Action()
    }
}
