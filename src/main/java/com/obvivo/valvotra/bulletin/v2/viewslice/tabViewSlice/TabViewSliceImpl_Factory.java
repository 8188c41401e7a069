/*
 * Builds TabViewSliceImpl instances for Dagger, passing the tab action MutableLiveData from its
 * provider into the constructor. Each get() reads the provider again and constructs a new
 * implementation. newTabViewSliceImpl takes a live data the caller already holds and skips the
 * provider.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabViewSliceImpl_Factory implements Factory<TabViewSliceImpl> {
  private final Provider<MutableLiveData<TabViewSlice.Action>> actionLiveDataProvider;

  public TabViewSliceImpl_Factory(
      Provider<MutableLiveData<TabViewSlice.Action>> actionLiveDataProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
  }

  @Override
  public TabViewSliceImpl get() {
    return provideInstance(actionLiveDataProvider);
  }

  public static TabViewSliceImpl provideInstance(
      Provider<MutableLiveData<TabViewSlice.Action>> actionLiveDataProvider) {
    return new TabViewSliceImpl(actionLiveDataProvider.get());
  }

  /**
   * Wraps the provider in a factory that can be stored and called repeatedly.
   */
  public static TabViewSliceImpl_Factory create(
      Provider<MutableLiveData<TabViewSlice.Action>> actionLiveDataProvider) {
    return new TabViewSliceImpl_Factory(actionLiveDataProvider);
  }

  public static TabViewSliceImpl newTabViewSliceImpl(
      MutableLiveData<TabViewSlice.Action> actionLiveData) {
    return new TabViewSliceImpl(actionLiveData);
  }
}
