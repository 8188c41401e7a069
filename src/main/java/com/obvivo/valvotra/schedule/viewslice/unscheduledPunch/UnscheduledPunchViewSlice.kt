/*
 * Contract for a menu-backed control: init attaches it to a menu, action emits Punch on use, and
 * setEnabled toggles it.
 */
package com.obvivo.valvotra.schedule.viewslice.unscheduledPunch

import android.app.Activity
import android.view.Menu
import androidx.lifecycle.LiveData
import com.obvivo.valvotra.base.ViewSlice

interface UnscheduledPunchViewSlice : ViewSlice {

    sealed class Action {
        object Punch : Action()
    }

    fun init(activity: Activity, menu: Menu)

    val action: LiveData<Action>

    fun setEnabled(enabled: Boolean)
}
