/*
 * Deletes a bulletin through the API on a background thread and publishes OnSuccess or OnError
 * through result, which exposes the base class's liveData. On success, the factory's current
 * sent-bulletin source is invalidated before the result is posted.
 */
package com.obvivo.valvotra.bulletin.v2.domain

import androidx.lifecycle.LiveData
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory
import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.domain.BaseUseCase
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DeleteBulletinUseCaseImpl @Inject constructor(
    private val api: ObvivoApiInterface,
    private val factory: SentBulletinDataSourceFactory
) : BaseUseCase<DeleteBulletinUseCase.Result>(), DeleteBulletinUseCase {

    override fun execute(bulletinId: Int) {
        // Callbacks run on the io thread, so they post values; the error lambda drops the
        // throwable.
        api.deleteBulletin(bulletinId)
            .subscribeOn(Schedulers.io())
            .subscribe({ success() }, { error() })
            .let { track(it) }
    }

    private fun success() {
        factory.liveData.value?.invalidate()
        liveData.postValue(DeleteBulletinUseCase.Result.OnSuccess)
    }

    private fun error() {
        liveData.postValue(DeleteBulletinUseCase.Result.OnError)
    }

    override val result: LiveData<DeleteBulletinUseCase.Result>
        get() = liveData

}
