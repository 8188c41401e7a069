/*
 * Declares the search-menu contract: init wires an activity's options menu, and action emits
 * show-all-drawers, search-text and clear-search events.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.menu

import android.app.Activity
import android.view.Menu
import androidx.lifecycle.LiveData

interface MenuViewSlice {
    fun init(activity: Activity, menu: Menu, canShowAllDrawers: Boolean = false)

    val action: LiveData<Action>

    sealed class Action {
        object ShowAllDrawers : Action()
        data class Search(val search: String) : Action()
        object ClearSearch : Action()
    }
}
