/*
 * Base for use cases that publish results through a MutableLiveData and hold their Rx
 * subscriptions in one CompositeDisposable that track adds to.
 */
package com.obvivo.valvotra.domain

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseUseCase<T>(private val compositeDisposable: CompositeDisposable = CompositeDisposable(),
                              protected val mutableLiveData: MutableLiveData<T> = MutableLiveData()) : UseCase<T> {
    protected fun track(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override val liveData: MutableLiveData<T> get() = mutableLiveData

    override fun cleanUp() {
        // clear disposes every tracked subscription but keeps the container usable, so track still
        // works after cleanUp.
        compositeDisposable.clear()
    }
}
