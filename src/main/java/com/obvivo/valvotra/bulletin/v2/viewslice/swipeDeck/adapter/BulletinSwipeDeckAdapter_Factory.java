/*
 * Builds BulletinSwipeDeckAdapter instances for Dagger from a provider of the swipe-deck action
 * MutableLiveData. get() routes through provideInstance, which asks the provider for the live data
 * on each call and passes it to the adapter's constructor, so each get() yields a new adapter.
 * Whether adapters share one live data depends on how that binding is scoped.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.adapter;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSlice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BulletinSwipeDeckAdapter_Factory implements Factory<BulletinSwipeDeckAdapter> {
  private final Provider<MutableLiveData<SwipeDeckViewSlice.Action>> actionLiveDataProvider;

  public BulletinSwipeDeckAdapter_Factory(
      Provider<MutableLiveData<SwipeDeckViewSlice.Action>> actionLiveDataProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
  }

  @Override
  public BulletinSwipeDeckAdapter get() {
    return provideInstance(actionLiveDataProvider);
  }

  public static BulletinSwipeDeckAdapter provideInstance(
      Provider<MutableLiveData<SwipeDeckViewSlice.Action>> actionLiveDataProvider) {
    return new BulletinSwipeDeckAdapter(actionLiveDataProvider.get());
  }

  public static BulletinSwipeDeckAdapter_Factory create(
      Provider<MutableLiveData<SwipeDeckViewSlice.Action>> actionLiveDataProvider) {
    return new BulletinSwipeDeckAdapter_Factory(actionLiveDataProvider);
  }

  /**
   * Builds an adapter from a live data instance the caller already holds, without going through
   * any provider.
   */
  public static BulletinSwipeDeckAdapter newBulletinSwipeDeckAdapter(
      MutableLiveData<SwipeDeckViewSlice.Action> actionLiveData) {
    return new BulletinSwipeDeckAdapter(actionLiveData);
  }
}
