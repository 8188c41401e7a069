/*
 * Creates SwipeDeckViewSliceImpl instances by calling its constructor directly with a
 * MutableLiveData of SwipeDeckViewSlice.Action and a BulletinSwipeDeckAdapter. There is no module
 * here and no null check on the result. get uses provideInstance, which resolves both providers on
 * every call. newSwipeDeckViewSliceImpl does the same construction from values the caller already
 * has.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.adapter.BulletinSwipeDeckAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipeDeckViewSliceImpl_Factory implements Factory<SwipeDeckViewSliceImpl> {
  private final Provider<MutableLiveData<SwipeDeckViewSlice.Action>> actionLiveDataProvider;

  private final Provider<BulletinSwipeDeckAdapter> adapterProvider;

  public SwipeDeckViewSliceImpl_Factory (Provider<MutableLiveData<SwipeDeckViewSlice.Action>> actionLiveDataProvider,
      Provider<BulletinSwipeDeckAdapter> adapterProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SwipeDeckViewSliceImpl  get() {
    return provideInstance(actionLiveDataProvider, adapterProvider);
  }

  public static SwipeDeckViewSliceImpl  provideInstance(
      Provider<MutableLiveData<SwipeDeckViewSlice.Action>> actionLiveDataProvider,
      Provider<BulletinSwipeDeckAdapter> adapterProvider) {
    // The action live data is resolved before the adapter, and a new object is built on each call.
    return new SwipeDeckViewSliceImpl (actionLiveDataProvider.get(), adapterProvider.get());
  }

  public static SwipeDeckViewSliceImpl_Factory create(
      Provider<MutableLiveData<SwipeDeckViewSlice.Action>> actionLiveDataProvider,
      Provider<BulletinSwipeDeckAdapter> adapterProvider) {
    return new SwipeDeckViewSliceImpl_Factory(actionLiveDataProvider, adapterProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller is responsible for both arguments.
   */
  public static SwipeDeckViewSliceImpl  newSwipeDeckViewSliceImpl(
      MutableLiveData<SwipeDeckViewSlice.Action> actionLiveData, BulletinSwipeDeckAdapter adapter) {
    return new SwipeDeckViewSliceImpl (actionLiveData, adapter);
  }
}
