/*
 * Dagger module that gives the list slice a LinearLayoutManager built from the injected context
 * and a new action LiveData, each scoped per activity.
 */
package com.obvivo.valvotra.compose.teamselect.viewslice.list.injection

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvivo.valvotra.compose.teamselect.viewslice.list.TeamListViewSlice
import com.obvivo.valvotra.di.PerActivity

import dagger.Module
import dagger.Provides

@Module
class TeamListViewSliceModule {

    @PerActivity
    @Provides
    fun provideLayoutManager(context: Context): LinearLayoutManager = LinearLayoutManager(context)

    /**
     * One instance per activity scope, so the code that posts actions and the code that observes
     * them share the same object.
     */
    @PerActivity
    @Provides
    fun provideLiveData(): MutableLiveData<TeamListViewSlice.Action> = MutableLiveData()

}
