/*
 * Provides the activity-scoped dependencies of the bulletin settings screen by binding the delete
 * and renotify use case interfaces to their implementations and fetching the settings view model
 * from BulletinDetailActivity's ViewModel store.
 */
package com.obvivo.valvotra.bulletin.v2.injection

import androidx.lifecycle.ViewModelProviders
import com.obvivo.valvotra.BulletinDetailActivity
import com.obvivo.valvotra.bulletin.v2.domain.DeleteBulletinUseCase
import com.obvivo.valvotra.bulletin.v2.domain.DeleteBulletinUseCaseImpl
import com.obvivo.valvotra.bulletin.v2.domain.RenotifyBulletinUseCase
import com.obvivo.valvotra.bulletin.v2.domain.RenotifyBulletinUseCaseImpl
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinSettingsViewModel
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinSettingsViewModelFactory
import com.obvivo.valvotra.di.PerActivity
import dagger.Module
import dagger.Provides

@Module
class BulletinSettingsModule {

    @PerActivity
    @Provides
    fun provideDeleteUseCase(useCase: DeleteBulletinUseCaseImpl): DeleteBulletinUseCase {
        return useCase
    }

    @PerActivity
    @Provides
    fun provideRenotifyUseCase(useCase: RenotifyBulletinUseCaseImpl): RenotifyBulletinUseCase {
        return useCase
    }

    @PerActivity
    @Provides
    fun provideSettingsViewModel(
        activity: BulletinDetailActivity,
        factory: BulletinSettingsViewModelFactory
    ): BulletinSettingsViewModel {
        // Reuses the view model already stored for the activity, so it survives configuration
        // changes, and the injected factory is called only when none exists.
        return ViewModelProviders.of(activity, factory)[BulletinSettingsViewModel::class.java]
    }
}
