/*
 * Declares renaming a document by item id, with a result of only success or error.
 */
package com.obvivo.valvotra.dockdrawer.domain

import com.obvivo.valvotra.domain.UseCase

interface RenameDocumentUseCase : UseCase<RenameDocumentUseCase.Result> {

    fun execute(itemId: Int, title: String)

    sealed class Result {
        object OnSuccess : Result()
        object OnError : Result()
    }
}
