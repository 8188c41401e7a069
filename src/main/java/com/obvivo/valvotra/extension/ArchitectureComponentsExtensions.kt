/*
 * Lifecycle-bound LiveData observation helpers that pass only non-null values to the callback.
 */
package com.obvivo.valvotra.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (t: T) -> Unit) {
    // it?.let drops null emissions, so action never receives null.
    liveData.observe(this, Observer { it?.let { t -> action(t) } })
}

/** The same, called as observe(owner, liveData) { }. */
@JvmName("observeOn")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (t: T) -> Unit) = owner.observe(liveData, action)
