/*
 * Contract for acknowledging a bulletin, with a two-state success or failure outcome.
 */
package com.obvivo.valvotra.bulletin.v2.domain

import com.obvivo.valvotra.api.Bulletin

interface AckBulletinUseCase {
    fun execute(bulletin: Bulletin)

    sealed class Result {
        object OnSuccess : Result()
        object OnError : Result()
    }
}
