/*
 * Tabbed view slice contract that publishes user choices as Action values over read-only LiveData
 * and lets callers show or hide the bulletin button.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice

import androidx.lifecycle.LiveData

import com.obvivo.valvotra.base.ViewSlice

interface TabViewSlice : ViewSlice {
    sealed class Action {
        object LoadViewed : Action()
        object LoadSent: Action()
        object NewBulletin : Action()
    }

    val action: LiveData<Action>
    fun showBulletinButton(visible: Boolean)
}
