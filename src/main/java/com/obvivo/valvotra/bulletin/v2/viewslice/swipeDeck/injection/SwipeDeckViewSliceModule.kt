/*
 * Binds the swipe deck view slice interface to its injected implementation and supplies a mutable
 * action LiveData scoped per fragment, so all injections within one fragment component receive the
 * same instance.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.injection

import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSlice
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSliceImpl
import com.obvivo.valvotra.di.PerFragment

import dagger.Module
import dagger.Provides

@Module
class SwipeDeckViewSliceModule {

    @Provides
    fun provideViewSlice(viewSlice: SwipeDeckViewSliceImpl): SwipeDeckViewSlice = viewSlice

    @PerFragment
    @Provides
    fun provideListActionLiveData(): MutableLiveData<SwipeDeckViewSlice.Action> = MutableLiveData()
}
