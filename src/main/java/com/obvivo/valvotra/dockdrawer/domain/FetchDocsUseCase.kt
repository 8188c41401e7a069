/*
 * Contract for loading documents; success carries the mapped Document list, and failure the single
 * OnError value.
 */
package com.obvivo.valvotra.dockdrawer.domain

import com.obvivo.valvotra.dockdrawer.model.Document
import com.obvivo.valvotra.domain.UseCase

interface FetchDocsUseCase : UseCase<FetchDocsUseCase.Result> {

    fun execute()

    sealed class Result {
        data class OnSuccess(val docs: List<Document>) : Result()
        object OnError : Result()
    }
}
