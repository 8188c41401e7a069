/*
 * Dagger subcomponent scoped per activity that exposes only the settings view model factory, built
 * from BulletinSettingsModule's bindings.
 */
package com.obvivo.valvotra.bulletin.v2.injection

import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinSettingsViewModelFactory
import com.obvivo.valvotra.di.PerActivity
import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [BulletinSettingsModule::class])
interface BulletinSettingsComponent {

    fun bulletinSettingsViewModelFactory(): BulletinSettingsViewModelFactory
}
