/*
 * Contract for a view slice that displays one shift and reports user actions through a LiveData,
 * where the only action is a request to show a location.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftView

import androidx.lifecycle.LiveData
import com.obvivo.valvotra.base.ViewSlice
import com.obvivo.valvotra.schedule.domain.model.Location
import com.obvivo.valvotra.schedule.domain.model.Shift

interface ShiftViewSlice : ViewSlice {

    val action : LiveData<Action>

    /**
     * Display the provided shift.
     */
    fun showShift(shift: Shift)

    sealed class Action {
        data class ShowLocation(val location: Location): Action()
    }
}
