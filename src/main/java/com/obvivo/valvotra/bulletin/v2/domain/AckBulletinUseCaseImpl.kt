/*
 * Acknowledges a bulletin through the API on a background thread, then reports the outcome through
 * the base class's liveData. A successful call also invalidates the factory's current
 * viewed-bulletin source.
 */
package com.obvivo.valvotra.bulletin.v2.domain

import android.util.Log
import com.obvivo.valvotra.api.Bulletin
import com.obvivo.valvotra.bulletin.v2.datasource.ViewedBulletinDataSourceFactory
import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.domain.BaseUseCase
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AckBulletinUseCaseImpl @Inject constructor(
    private val api: ObvivoApiInterface,
    private val factory: ViewedBulletinDataSourceFactory
) : BaseUseCase<AckBulletinUseCase.Result>(), AckBulletinUseCase {

    override fun execute(bulletin: Bulletin) {
        // There is no observeOn, so both callbacks run on the io thread, which is why they use
        // postValue.
        api.acknowledgeBulletin(bulletin.id, 1)
            .subscribeOn(Schedulers.io())
            .subscribe(::success, ::error)
            .let { track(it) }

    }

    private fun success() {
        // Skipped when the factory holds no current value.
        factory.liveData.value?.invalidate()
        liveData.postValue(AckBulletinUseCase.Result.OnSuccess)
    }

    private fun error(t: Throwable) {
        Log.e("AckBulletinUseCaseImpl", "error", t)
        liveData.postValue(AckBulletinUseCase.Result.OnError)
    }

}
