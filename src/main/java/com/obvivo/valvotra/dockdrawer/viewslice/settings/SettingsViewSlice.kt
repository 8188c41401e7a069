/*
 * Declares the per-document options sheet: showSettingsMenu opens it for one Document, dismiss
 * closes it, and action reports the chosen option, each carrying that Document, or Dismiss.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.settings

import androidx.lifecycle.LiveData
import com.obvivo.valvotra.base.ViewSlice
import com.obvivo.valvotra.dockdrawer.model.Document

interface SettingsViewSlice : ViewSlice {
    fun showSettingsMenu(
        document: Document
    )
    fun dismiss()
    val action: LiveData<Action>

    sealed class Action {
        data class Rename(val document: Document) : Action()
        data class Delete(val document: Document) : Action()
        data class AddToDrawer(val document: Document) : Action()
        data class Download(val document: Document) : Action()
        data class Print(val document: Document) : Action()
        data class Share(val document: Document) : Action()
        object Dismiss : Action()
    }
}
