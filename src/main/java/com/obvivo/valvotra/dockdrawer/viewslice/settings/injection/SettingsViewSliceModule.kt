/*
 * Dagger module for the settings view slice. It supplies a MutableLiveData of
 * SettingsViewSlice.Action under the PerActivity scope and binds the SettingsViewSlice interface
 * to the injected SettingsViewSliceImpl.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.settings.injection

import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.viewslice.settings.SettingsViewSlice
import com.obvivo.valvotra.dockdrawer.viewslice.settings.SettingsViewSliceImpl
import dagger.Module
import dagger.Provides

@Module
class SettingsViewSliceModule {
    @PerActivity
    @Provides
    fun provideSettingsActionLiveData(): MutableLiveData<SettingsViewSlice.Action> = MutableLiveData()

    @PerActivity
    @Provides
    fun provideSettingsViewSlice(settingsViewSlice: SettingsViewSliceImpl) : SettingsViewSlice {
        return settingsViewSlice
    }
}
