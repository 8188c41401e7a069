/*
 * Dagger module that binds ShiftViewSliceImpl wherever a ShiftViewSlice is injected, and creates
 * one MutableLiveData of ShiftViewSlice.Action per PerActivity scope, so every injection in that
 * scope gets the same action channel.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftView.injection

import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.schedule.viewslice.shiftView.ShiftViewSlice
import com.obvivo.valvotra.schedule.viewslice.shiftView.ShiftViewSliceImpl
import dagger.Module
import dagger.Provides

@Module
class ShiftViewSliceModule {

    @Provides
    fun provideViewSlice(impl: ShiftViewSliceImpl): ShiftViewSlice {
        return impl
    }

    @Provides
    @PerActivity
    fun provideListActionLiveData(): MutableLiveData<ShiftViewSlice.Action> {
        return MutableLiveData()
    }
}
