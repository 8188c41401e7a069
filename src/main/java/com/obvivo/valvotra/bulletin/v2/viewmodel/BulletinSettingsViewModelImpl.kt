/*
 * Implements the settings view model by forwarding delete and renotify requests to their use cases
 * and translating each use case's result into one shared result stream. The mediator subscribes to
 * both use case result streams at construction, so outcomes pass through onDelete or onRenotify
 * into the LiveData that observers watch.
 */
package com.obvivo.valvotra.bulletin.v2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.obvivo.valvotra.bulletin.v2.domain.DeleteBulletinUseCase
import com.obvivo.valvotra.bulletin.v2.domain.RenotifyBulletinUseCase

class BulletinSettingsViewModelImpl(
    private val resultLiveData: MediatorLiveData<BulletinSettingsViewModel.Result>,
    private val deleteBulletinUseCase: DeleteBulletinUseCase,
    private val renotifyBulletinUseCase: RenotifyBulletinUseCase
) : BulletinSettingsViewModel() {

    /**
     * The mediator observes these sources only while result has an active observer.
     */
    init {
        resultLiveData.addSource(deleteBulletinUseCase.result) {
            onDelete(it)
        }
        resultLiveData.addSource(renotifyBulletinUseCase.result) {
            onRenotify(it)
        }
    }

    override fun deleteBulletin(bulletinId: Int) {
        deleteBulletinUseCase.execute(bulletinId)
    }

    override fun renotifyBulletin(bulletinId: Int) {
        renotifyBulletinUseCase.execute(bulletinId)
    }

    override val result: LiveData<Result>
        get() = resultLiveData

    private fun onDelete(result: DeleteBulletinUseCase.Result) {
        // Result values other than OnSuccess and OnError match no branch, and nothing is posted
        // for them.
        when {
            result == DeleteBulletinUseCase.Result.OnSuccess -> {
                // postValue hands the update to the main thread, so if two posts land before it
                // runs, observers see only the later one.
                resultLiveData.postValue(Result.Success.Delete)
            }
            result == DeleteBulletinUseCase.Result.OnError -> {
                resultLiveData.postValue(Result.Error.Delete)
            }
        }
    }

    private fun onRenotify(result: RenotifyBulletinUseCase.Result) {
        when {
            result == RenotifyBulletinUseCase.Result.OnSuccess -> {
                resultLiveData.postValue(Result.Success.Renotify)
            }
            result == RenotifyBulletinUseCase.Result.OnError -> {
                resultLiveData.postValue(Result.Error.Renotify)
            }
        }
    }


}
