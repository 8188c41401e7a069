/*
 * Supplies the MutableLiveData that carries SortViewSlice.Action values by delegating to
 * SortViewSliceModule.provideSortActionLiveData. Both get() and the static provideInstance go
 * through proxyProvideSortActionLiveData, which rejects a null result from the module.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.sort.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.dockdrawer.viewslice.sort.SortViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortViewSliceModule_ProvideSortActionLiveDataFactory implements Factory<MutableLiveData<SortViewSlice.Action>> {
  private final SortViewSliceModule module;

  public SortViewSliceModule_ProvideSortActionLiveDataFactory(SortViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<SortViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<SortViewSlice.Action> provideInstance(SortViewSliceModule module) {
    return proxyProvideSortActionLiveData(module);
  }

  public static SortViewSliceModule_ProvideSortActionLiveDataFactory create(
      SortViewSliceModule module) {
    return new SortViewSliceModule_ProvideSortActionLiveDataFactory(module);
  }

  public static MutableLiveData<SortViewSlice.Action> proxyProvideSortActionLiveData(SortViewSliceModule instance) {
    // A null from the module raises a NullPointerException with this message instead of reaching
    // the consumer. The factory keeps no instance, so each call asks the module again.
    return Preconditions.checkNotNull(instance.provideSortActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
