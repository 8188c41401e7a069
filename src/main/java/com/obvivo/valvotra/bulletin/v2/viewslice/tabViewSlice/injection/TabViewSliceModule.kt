/*
 * Binds the tab view slice to its implementation and supplies its action LiveData, both scoped per
 * fragment, so the slice and anything observing its actions within one fragment share single
 * instances.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.injection

import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.TabViewSlice
import com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.TabViewSliceImpl
import com.obvivo.valvotra.di.PerFragment

import dagger.Module
import dagger.Provides

@Module
class TabViewSliceModule {

    @PerFragment
    @Provides
    fun provideViewSlice(viewSlice: TabViewSliceImpl): TabViewSlice = viewSlice

    @PerFragment
    @Provides
    fun provideListActionLiveData(): MutableLiveData<TabViewSlice.Action> = MutableLiveData()
}
