/*
 * Contract for downloading an attachment by URL with a Context; outcomes are Loading, OnSuccess or
 * OnError, published through UseCase.
 */
package com.obvivo.valvotra.dockdrawer.domain

import android.content.Context

import com.obvivo.valvotra.domain.UseCase

interface DownloadDocumentUseCase : UseCase<DownloadDocumentUseCase.Result> {

    fun execute(context: Context, attachmentUrl: String)

    sealed class Result {
        object Loading: Result()
        object OnSuccess : Result()
        object OnError : Result()
    }
}
