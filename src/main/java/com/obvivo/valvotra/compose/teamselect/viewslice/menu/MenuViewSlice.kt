/*
 * Contract for a toolbar menu: init wires up the menu items, after which callers observe actions
 * through getAction and toggle the next button.
 */
package com.obvivo.valvotra.compose.teamselect.viewslice.menu

import android.app.Activity
import android.view.Menu

import androidx.lifecycle.LiveData

interface MenuViewSlice {

    fun init(activity: Activity, menu: Menu)

    fun getAction(): LiveData<Action>

    fun setNextButtonEnabled(enabled: Boolean)

    sealed class Action {
        object Next : Action()
        object ClearSearch : Action()
        data class Search(val search: String) : Action()
    }

}
