/*
 * Creates MenuViewSliceImpl instances that each take a menu action MutableLiveData. get() resolves
 * the stored provider once per call and constructs a new slice around that value.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.menu;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuViewSliceImpl_Factory implements Factory<MenuViewSliceImpl> {
  private final Provider<MutableLiveData<MenuViewSlice.Action>> actionLiveDataProvider;

  public MenuViewSliceImpl_Factory(
      Provider<MutableLiveData<MenuViewSlice.Action>> actionLiveDataProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
  }

  @Override
  public MenuViewSliceImpl get() {
    return provideInstance(actionLiveDataProvider);
  }

  public static MenuViewSliceImpl provideInstance(
      Provider<MutableLiveData<MenuViewSlice.Action>> actionLiveDataProvider) {
    // Each call yields a fresh slice. Only the LiveData can be shared, and only if the provider
    // returns the same instance.
    return new MenuViewSliceImpl(actionLiveDataProvider.get());
  }

  public static MenuViewSliceImpl_Factory create(
      Provider<MutableLiveData<MenuViewSlice.Action>> actionLiveDataProvider) {
    return new MenuViewSliceImpl_Factory(actionLiveDataProvider);
  }

  public static MenuViewSliceImpl newMenuViewSliceImpl(
      MutableLiveData<MenuViewSlice.Action> actionLiveData) {
    // Lets callers pass an already built LiveData instead of going through a provider.
    return new MenuViewSliceImpl(actionLiveData);
  }
}
