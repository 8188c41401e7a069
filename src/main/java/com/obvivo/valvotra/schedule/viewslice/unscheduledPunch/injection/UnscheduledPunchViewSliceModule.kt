/*
 * Dagger module giving each activity scope one UnscheduledPunchViewSliceImpl behind its interface
 * and one Action LiveData. Because both are @PerActivity, the LiveData injected into the slice is
 * the same instance that other consumers in that activity receive.
 */
package com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.injection

import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.UnscheduledPunchViewSlice
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.UnscheduledPunchViewSliceImpl
import dagger.Module
import dagger.Provides

@Module
class UnscheduledPunchViewSliceModule {
    @PerActivity
    @Provides
    fun provideViewSlice(impl: UnscheduledPunchViewSliceImpl): UnscheduledPunchViewSlice = impl

    @PerActivity
    @Provides
    fun provideMenuActionLiveData() = MutableLiveData<UnscheduledPunchViewSlice.Action>()
}
