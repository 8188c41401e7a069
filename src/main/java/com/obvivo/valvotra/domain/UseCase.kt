/*
 * Contract for a use case: observable results plus a cleanup hook.
 */
package com.obvivo.valvotra.domain

import androidx.lifecycle.LiveData

interface UseCase<T> {
    val liveData: LiveData<T>
    fun cleanUp()
}
