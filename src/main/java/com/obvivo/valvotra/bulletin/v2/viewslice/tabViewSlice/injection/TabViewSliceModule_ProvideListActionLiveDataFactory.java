/*
 * Supplies the tab action MutableLiveData for Dagger by delegating to
 * TabViewSliceModule.provideListActionLiveData on the module given at construction. get() and
 * provideInstance both end in proxyProvideListActionLiveData, which makes the module call and
 * rejects a null result with a NullPointerException. No value is kept here, so repeated get()
 * calls repeat the module call.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.TabViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabViewSliceModule_ProvideListActionLiveDataFactory
    implements Factory<MutableLiveData<TabViewSlice.Action>> {
  private final TabViewSliceModule module;

  public TabViewSliceModule_ProvideListActionLiveDataFactory(TabViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<TabViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<TabViewSlice.Action> provideInstance(TabViewSliceModule module) {
    return proxyProvideListActionLiveData(module);
  }

  public static TabViewSliceModule_ProvideListActionLiveDataFactory create(
      TabViewSliceModule module) {
    return new TabViewSliceModule_ProvideListActionLiveDataFactory(module);
  }

  public static MutableLiveData<TabViewSlice.Action> proxyProvideListActionLiveData(
      TabViewSliceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideListActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
