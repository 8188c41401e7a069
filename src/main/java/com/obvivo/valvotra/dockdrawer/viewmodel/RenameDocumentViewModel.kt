/*
 * Defines the contract for renaming a document: rename takes the new title, and state reports
 * Success or Failure.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

abstract class RenameDocumentViewModel : ViewModel() {

    sealed class State {
        object Success :
            State()

        object Failure :
            State()
    }

    abstract fun rename(title: String)

    abstract val state: LiveData<State>
}
