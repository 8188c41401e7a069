/*
 * Contract for deleting a drawer item by id; outcomes arrive as OnSuccess or OnError through
 * UseCase.
 */
package com.obvivo.valvotra.dockdrawer.domain

import com.obvivo.valvotra.domain.UseCase

interface DeleteDocumentFromDrawerUseCase : UseCase<DeleteDocumentFromDrawerUseCase.Result> {

    fun execute(itemId: Int)

    sealed class Result {
        object OnSuccess : Result()
        object OnError : Result()
    }
}
