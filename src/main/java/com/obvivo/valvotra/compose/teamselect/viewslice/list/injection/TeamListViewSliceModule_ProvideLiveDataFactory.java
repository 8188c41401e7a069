/*
 * Exposes the module's provideLiveData method as a factory for the list action MutableLiveData. It
 * needs only the module and no other providers: get() and provideInstance both lead to
 * proxyProvideLiveData, which calls the module once per request.
 */
package com.obvivo.valvotra.compose.teamselect.viewslice.list.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.compose.teamselect.viewslice.list.TeamListViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamListViewSliceModule_ProvideLiveDataFactory
    implements Factory<MutableLiveData<TeamListViewSlice.Action>> {
  private final TeamListViewSliceModule module;

  public TeamListViewSliceModule_ProvideLiveDataFactory(TeamListViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<TeamListViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<TeamListViewSlice.Action> provideInstance(TeamListViewSliceModule module) {
    return proxyProvideLiveData(module);
  }

  public static TeamListViewSliceModule_ProvideLiveDataFactory create(
      TeamListViewSliceModule module) {
    return new TeamListViewSliceModule_ProvideLiveDataFactory(module);
  }

  public static MutableLiveData<TeamListViewSlice.Action> proxyProvideLiveData(TeamListViewSliceModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null;
    // whether repeated requests get the same LiveData depends on the module.
    return Preconditions.checkNotNull(
        instance.provideLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
