/*
 * Contract for renotifying a bulletin by id, exposing the outcome as observable LiveData.
 */
package com.obvivo.valvotra.bulletin.v2.domain

import androidx.lifecycle.LiveData

interface RenotifyBulletinUseCase {
    fun execute(bulletinId: Int)
    val result: LiveData<Result>
    sealed class Result {
        object OnSuccess : Result()
        object OnError : Result()
    }
}
