/*
 * Constructs SortViewSliceImpl instances, each given a sort action MutableLiveData. get() resolves
 * the provider once per call and builds a new slice; create wraps a provider, and
 * newSortViewSliceImpl accepts a ready LiveData.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.sort;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortViewSliceImpl_Factory implements Factory<SortViewSliceImpl> {
  private final Provider<MutableLiveData<SortViewSlice.Action>> actionLiveDataProvider;

  public SortViewSliceImpl_Factory(
      Provider<MutableLiveData<SortViewSlice.Action>> actionLiveDataProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
  }

  @Override
  public SortViewSliceImpl get() {
    return provideInstance(actionLiveDataProvider);
  }

  public static SortViewSliceImpl provideInstance(
      Provider<MutableLiveData<SortViewSlice.Action>> actionLiveDataProvider) {
    // A fresh slice is created on every call. Sharing of the LiveData depends only on the
    // provider.
    return new SortViewSliceImpl(actionLiveDataProvider.get());
  }

  public static SortViewSliceImpl_Factory create(
      Provider<MutableLiveData<SortViewSlice.Action>> actionLiveDataProvider) {
    return new SortViewSliceImpl_Factory(actionLiveDataProvider);
  }

  public static SortViewSliceImpl newSortViewSliceImpl(
      MutableLiveData<SortViewSlice.Action> actionLiveData) {
    return new SortViewSliceImpl(actionLiveData);
  }
}
