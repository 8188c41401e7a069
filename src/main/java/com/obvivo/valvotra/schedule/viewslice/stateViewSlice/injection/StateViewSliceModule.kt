/*
 * Dagger module binding StateViewSlice to StateViewSliceImpl with no scope annotation, so each
 * injection point receives a new instance.
 */
package com.obvivo.valvotra.schedule.viewslice.stateViewSlice.injection

import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.StateViewSlice
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.StateViewSliceImpl
import dagger.Module
import dagger.Provides

@Module
class StateViewSliceModule {

    @Provides
    fun provideViewSlice(viewSlice: StateViewSliceImpl): StateViewSlice = viewSlice
}
