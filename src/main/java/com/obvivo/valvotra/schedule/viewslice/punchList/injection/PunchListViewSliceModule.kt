/*
 * Dagger module that binds the punch list view slice and adapter implementations to their
 * interfaces and supplies a new action LiveData and a vertical LinearLayoutManager. Every binding
 * is PerActivity, so all injections within one activity scope share each instance.
 */
package com.obvivo.valvotra.schedule.viewslice.punchList.injection

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSlice
import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSliceImpl
import com.obvivo.valvotra.schedule.viewslice.punchList.adapter.PunchListAdapter
import com.obvivo.valvotra.schedule.viewslice.punchList.adapter.PunchListAdapterImpl
import dagger.Module
import dagger.Provides

@Module
class PunchListViewSliceModule {

    @PerActivity
    @Provides
    fun provideViewSlice(impl: PunchListViewSliceImpl): PunchListViewSlice = impl

    @PerActivity
    @Provides
    fun provideListActionLiveData() : MutableLiveData<PunchListViewSlice.Action> = MutableLiveData<PunchListViewSlice.Action>()

    @PerActivity
    @Provides
    fun provideLayoutManager(context: Context) : LinearLayoutManager = LinearLayoutManager(context)

    @PerActivity
    @Provides
    fun provideAdapter(impl: PunchListAdapterImpl) : PunchListAdapter = impl
}
