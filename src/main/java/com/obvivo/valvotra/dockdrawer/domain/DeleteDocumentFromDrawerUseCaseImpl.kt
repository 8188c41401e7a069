/*
 * Deletes a drawer item by subscribing to the repository's delete stream. Its completion or error
 * becomes a Result written to the inherited liveData, and the subscription is handed to track.
 */
package com.obvivo.valvotra.dockdrawer.domain

import com.obvivo.valvotra.dockdrawer.repository.DocsRepository
import com.obvivo.valvotra.domain.BaseUseCase

import javax.inject.Inject

/**
 * Used to delete a Doc from a drawer through the repository
 */
class DeleteDocumentFromDrawerUseCaseImpl @Inject constructor(
    private val repository: DocsRepository
) : BaseUseCase<DeleteDocumentFromDrawerUseCase.Result>(), DeleteDocumentFromDrawerUseCase {

    override fun execute(itemId: Int) {
        // No subscribeOn or observeOn is applied, so both callbacks run on whichever thread the
        // repository emits on.
        val disposable = repository.deleteDoc(itemId)
            .subscribe(
                { success() },
                { failure(it) }
            )

        track(disposable)
    }

    fun success() {
        liveData.value = DeleteDocumentFromDrawerUseCase.Result.OnSuccess
    }

    fun failure(throwable: Throwable) {
        liveData.value = DeleteDocumentFromDrawerUseCase.Result.OnError
    }
}
