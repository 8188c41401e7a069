/*
 * ViewModel factory that builds the settings view model from the two injected use cases, giving
 * each new instance its own MediatorLiveData for results.
 */
package com.obvivo.valvotra.bulletin.v2.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvivo.valvotra.bulletin.v2.domain.DeleteBulletinUseCase
import com.obvivo.valvotra.bulletin.v2.domain.RenotifyBulletinUseCase
import com.obvivo.valvotra.di.PerActivity
import javax.inject.Inject

@PerActivity
class BulletinSettingsViewModelFactory @Inject constructor(
    private val deleteBulletinUseCase: DeleteBulletinUseCase,
    private val renotifyBulletinUseCase: RenotifyBulletinUseCase
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a BulletinSettingsViewModelImpl whatever modelClass is passed, cast to T.
        return BulletinSettingsViewModelImpl(
            MediatorLiveData(),
            deleteBulletinUseCase,
            renotifyBulletinUseCase
        ) as T
    }

}
