/*
 * Exposes the MutableLiveData<Action> from RoleListViewSliceModule.provideLiveData to Dagger; get,
 * provideInstance and proxyProvideLiveData form a straight chain down to that one module call,
 * with no other dependencies.
 */
package com.obvivo.valvotra.teams.viewslice.roleListViewSlice.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.RoleListViewSlice.Action;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoleListViewSliceModule_ProvideLiveDataFactory implements Factory<MutableLiveData<Action>> {
  private final RoleListViewSliceModule module;

  public RoleListViewSliceModule_ProvideLiveDataFactory(RoleListViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<Action> provideInstance(RoleListViewSliceModule module) {
    return proxyProvideLiveData(module);
  }

  public static RoleListViewSliceModule_ProvideLiveDataFactory create(RoleListViewSliceModule module) {
    return new RoleListViewSliceModule_ProvideLiveDataFactory(module);
  }

  public static MutableLiveData<Action> proxyProvideLiveData(RoleListViewSliceModule instance) {
    // A null from the module ends in a NullPointerException with this message; whether each call
    // yields a new LiveData depends only on provideLiveData.
    return Preconditions.checkNotNull(instance.provideLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
