/*
 * Dagger module that wires the shifts list slice for one activity scope: it binds the slice and
 * adapter contracts to their implementations, and it supplies an action LiveData and a
 * LinearLayoutManager built from the injected Context.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftsList.injection

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.schedule.viewslice.shiftsList.ShiftsListSlice
import com.obvivo.valvotra.schedule.viewslice.shiftsList.ShiftsListSliceImpl
import com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter.ShiftListAdapter
import com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter.ShiftListAdapterImpl
import dagger.Module
import dagger.Provides

@Module
class ShiftsListViewSliceModule {

    @PerActivity
    @Provides
    fun provideViewSlice(impl: ShiftsListSliceImpl): ShiftsListSlice = impl

    /**
     * This is created once per activity scope, so every class that injects it in that activity
     * shares one stream of list actions.
     */
    @PerActivity
    @Provides
    fun provideListActionLiveData() = MutableLiveData<ShiftsListSlice.Action>()

    @PerActivity
    @Provides
    fun provideLayoutManager(context: Context) = LinearLayoutManager(context)

    @PerActivity
    @Provides
    fun provideAdapter(impl: ShiftListAdapterImpl): ShiftListAdapter = impl
}
