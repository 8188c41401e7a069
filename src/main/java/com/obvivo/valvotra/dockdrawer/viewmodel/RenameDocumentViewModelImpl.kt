/*
 * Turns rename results into view state. The rename method passes the title and the fixed document
 * id to the use case. The use case's liveData then feeds back through the mediator as Success or
 * Failure on state.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.obvivo.valvotra.dockdrawer.domain.RenameDocumentUseCase

class RenameDocumentViewModelImpl(
    private val documentId: Int,
    private val mutableState: MediatorLiveData<RenameDocumentViewModel.State>,
    private val renameDocumentUseCase: RenameDocumentUseCase
) : RenameDocumentViewModel() {
    override val state: LiveData<State>
        get() = mutableState

    init {
        // MediatorLiveData watches its sources only while it has an active observer, so results
        // arrive only while something observes state.
        mutableState.addSource(renameDocumentUseCase.liveData, ::onRenameDocumentUseCaseResult)
    }

    override fun rename(title: String) {
        renameDocumentUseCase.execute(documentId, title)
    }

    private fun onRenameDocumentUseCaseResult(result: RenameDocumentUseCase.Result?) {
        when (result) {
            is RenameDocumentUseCase.Result.OnSuccess -> mutableState.value = State.Success
            is RenameDocumentUseCase.Result.OnError -> mutableState.value = State.Failure
            // A null result leaves the last state unchanged.
            null -> {}
        }
    }
}
