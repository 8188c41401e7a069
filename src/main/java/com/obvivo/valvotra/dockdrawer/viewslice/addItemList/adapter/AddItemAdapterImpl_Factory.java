/*
 * Creates AddItemAdapterImpl objects whose only dependency, a MutableLiveData of
 * AddItemListSlice.Action values, comes from a single provider resolved on each get. create wraps
 * the provider unresolved, provideInstance resolves it and constructs, and newAddItemAdapterImpl
 * builds from a live data object the caller already holds.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.addItemList.adapter;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSlice.Action;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddItemAdapterImpl_Factory implements Factory<AddItemAdapterImpl> {
  private final Provider<MutableLiveData<Action>> actionLiveDataProvider;

  public AddItemAdapterImpl_Factory(Provider<MutableLiveData<Action>> actionLiveDataProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
  }

  @Override
  public AddItemAdapterImpl get() {
    return provideInstance(actionLiveDataProvider);
  }

  public static AddItemAdapterImpl provideInstance(
      Provider<MutableLiveData<Action>> actionLiveDataProvider) {
    // A new adapter is built per call; only the live data it receives may be shared, depending on
    // the provider.
    return new AddItemAdapterImpl(actionLiveDataProvider.get());
  }

  public static AddItemAdapterImpl_Factory create(
      Provider<MutableLiveData<Action>> actionLiveDataProvider) {
    return new AddItemAdapterImpl_Factory(actionLiveDataProvider);
  }

  public static AddItemAdapterImpl newAddItemAdapterImpl(
      MutableLiveData<Action> actionLiveData) {
    return new AddItemAdapterImpl(actionLiveData);
  }
}
