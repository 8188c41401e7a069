/*
 * Dagger module that binds the StateViewSlice interface to the injectable StateViewSliceImpl,
 * scoped with PerActivity.
 */
package com.obvivo.valvotra.viewslice.state.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.viewslice.state.StateViewSlice
import com.obvivo.valvotra.viewslice.state.StateViewSliceImpl

import dagger.Module
import dagger.Provides

@Module
class StateViewSliceModule {
    @Provides
    @PerActivity
    fun provideStateViewSlice(viewSlice: StateViewSliceImpl): StateViewSlice = viewSlice
}
