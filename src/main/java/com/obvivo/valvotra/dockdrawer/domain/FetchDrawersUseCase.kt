/*
 * Contract for loading drawers; execute takes an optional item id that is null by default, and
 * success carries the Drawer list.
 */
package com.obvivo.valvotra.dockdrawer.domain

import com.obvivo.valvotra.dockdrawer.model.Drawer
import com.obvivo.valvotra.domain.UseCase

interface FetchDrawersUseCase : UseCase<FetchDrawersUseCase.Result> {

    fun execute(item: Int? = null)

    sealed class Result {
        data class OnSuccess(val drawers: List<Drawer>) : Result()
        object OnError : Result()
    }
}
