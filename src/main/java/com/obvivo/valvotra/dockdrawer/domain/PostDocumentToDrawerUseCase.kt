/*
 * Declares posting a document to a drawer, reporting OnLoading and then OnSuccess with the updated
 * Drawer, or a bare OnError.
 */
package com.obvivo.valvotra.dockdrawer.domain

import com.obvivo.valvotra.dockdrawer.model.Drawer
import com.obvivo.valvotra.domain.UseCase

interface PostDocumentToDrawerUseCase : UseCase<PostDocumentToDrawerUseCase.Result> {

    fun execute(docTitle: String?, itemId: Int, drawer: Drawer)

    sealed class Result {
        data class OnSuccess(val drawer: Drawer) : Result()
        data class OnLoading(val drawer: Drawer) : Result()
        object OnError : Result()
    }
}
