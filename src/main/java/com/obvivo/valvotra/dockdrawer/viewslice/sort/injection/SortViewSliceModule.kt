/*
 * Dagger module for the sort slice. It binds SortViewSlice to SortViewSliceImpl and supplies the
 * MutableLiveData that the impl's constructor takes, both under PerActivity so the slice and its
 * observers share one instance.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.sort.injection

import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.viewslice.sort.SortViewSlice
import com.obvivo.valvotra.dockdrawer.viewslice.sort.SortViewSliceImpl
import dagger.Module
import dagger.Provides

@Module
class SortViewSliceModule {
    @PerActivity
    @Provides
    fun provideSortViewSlice(viewSlice: SortViewSliceImpl) : SortViewSlice {
        return viewSlice
    }

    @PerActivity
    @Provides
    fun provideSortActionLiveData(): MutableLiveData<SortViewSlice.Action> = MutableLiveData()
 }
