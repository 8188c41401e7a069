/*
 * Supplies the slice's layout manager and action stream, each scoped per activity, so injections
 * within one activity component reuse the same instance.
 */
package com.obvivo.valvotra.teams.viewslice.roleListViewSlice.injection

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.RoleListViewSlice

import dagger.Module
import dagger.Provides

@Module
class RoleListViewSliceModule {
  @Provides
  @PerActivity
  fun provideLayoutManager(context: Context): LinearLayoutManager = LinearLayoutManager(context)

  /**
   * When the slice and the adapter are both injected from this component, they post to this one
   * stream.
   */
  @Provides
  @PerActivity
  fun provideLiveData(): MutableLiveData<RoleListViewSlice.Action> = MutableLiveData()
}
