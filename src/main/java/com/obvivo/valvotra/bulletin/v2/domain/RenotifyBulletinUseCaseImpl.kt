/*
 * Asks the API to renotify a bulletin on a background thread, then reports OnSuccess or OnError
 * through result. A successful call invalidates the factory's current sent-bulletin source before
 * posting, the same flow the delete use case follows.
 */
package com.obvivo.valvotra.bulletin.v2.domain

import androidx.lifecycle.LiveData
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory
import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.domain.BaseUseCase
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RenotifyBulletinUseCaseImpl @Inject constructor(
    private val api: ObvivoApiInterface,
    private val factory: SentBulletinDataSourceFactory
) : BaseUseCase<RenotifyBulletinUseCase.Result>(), RenotifyBulletinUseCase {

    override fun execute(bulletinId: Int) {
        api.renotifyBulletin(bulletinId)
            .subscribeOn(Schedulers.io())
            .subscribe({ success() }, { error() })
            .let { track(it) }
    }

    private fun success() {
        // Invalidation is skipped if the factory has no current value.
        factory.liveData.value?.invalidate()
        liveData.postValue(RenotifyBulletinUseCase.Result.OnSuccess)
    }

    private fun error() {
        // Uses postValue because this runs on the io thread.
        liveData.postValue(RenotifyBulletinUseCase.Result.OnError)
    }

    override val result: LiveData<RenotifyBulletinUseCase.Result>
        get() = liveData

}
