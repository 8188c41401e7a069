/*
 * Builds the rename view model from the injected document id and use case, and gives each instance
 * its own new MediatorLiveData for state.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvivo.valvotra.dockdrawer.domain.RenameDocumentUseCase
import javax.inject.Inject
import javax.inject.Named

class RenameDocumentViewModelFactory @Inject constructor(
    @Named("documentId") private val documentId: Int,
    private val renameDocumentUseCase: RenameDocumentUseCase
) : ViewModelProvider.Factory {
    /**
     * The modelClass argument is not consulted; the result is always a RenameDocumentViewModelImpl
     * cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RenameDocumentViewModelImpl(documentId, MediatorLiveData(), renameDocumentUseCase) as T
}
