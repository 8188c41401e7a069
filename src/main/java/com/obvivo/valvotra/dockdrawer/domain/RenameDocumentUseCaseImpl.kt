/*
 * Sends a rename request through DocsRepository and publishes OnSuccess or OnError to the
 * inherited liveData from the subscription callbacks; the disposable is passed to track.
 */
package com.obvivo.valvotra.dockdrawer.domain

import com.obvivo.valvotra.dockdrawer.repository.DocsRepository
import com.obvivo.valvotra.domain.BaseUseCase
import javax.inject.Inject

class RenameDocumentUseCaseImpl @Inject constructor(private val repository: DocsRepository) : BaseUseCase<RenameDocumentUseCase.Result>(),
    RenameDocumentUseCase {

    override fun execute(itemId: Int, title: String) {
        val disposable = repository.renameDoc(itemId, title)
            .subscribe({
                success()
            }, {
                failure(it)
            })
        track(disposable)
    }

    fun success() {
        liveData.value = RenameDocumentUseCase.Result.OnSuccess
    }

    /**
     * The throwable is ignored, so every failure looks the same to observers.
     */
    fun failure(throwable: Throwable) {
        liveData.value = RenameDocumentUseCase.Result.OnError
    }
}
