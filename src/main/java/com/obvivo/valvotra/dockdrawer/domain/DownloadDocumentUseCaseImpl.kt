/*
 * Downloads an attachment through the repository and maps the stream's success or error to
 * OnSuccess or OnError on the inherited liveData. The subscription is handed to track.
 */
package com.obvivo.valvotra.dockdrawer.domain

import android.content.Context

import com.obvivo.valvotra.dockdrawer.repository.DocsRepository
import com.obvivo.valvotra.domain.BaseUseCase

import javax.inject.Inject

/**
 * Used to download a Doc through the repository
 */
class DownloadDocumentUseCaseImpl @Inject constructor(
    private val repository: DocsRepository
) : BaseUseCase<DownloadDocumentUseCase.Result>(), DownloadDocumentUseCase {

    override fun execute(context: Context, attachmentUrl: String) {
        val disposable = repository.downloadDoc(context, attachmentUrl)
            .subscribe(
                { success() },
                { failure(it) }
            )

        track(disposable)
    }

    fun success() {
        liveData.value = DownloadDocumentUseCase.Result.OnSuccess
    }

    /**
     * The throwable is dropped, so every download failure yields the same OnError.
     */
    fun failure(throwable: Throwable) {
        liveData.value = DownloadDocumentUseCase.Result.OnError
    }
}
