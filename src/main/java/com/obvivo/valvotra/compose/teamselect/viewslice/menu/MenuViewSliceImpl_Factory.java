/*
 * Builds MenuViewSliceImpl objects from a provider of the menu's action MutableLiveData. get()
 * forwards the stored provider to provideInstance, which reads it once and calls the constructor;
 * newMenuViewSliceImpl does the same with a value already in hand.
 */
package com.obvivo.valvotra.compose.teamselect.viewslice.menu;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuViewSliceImpl_Factory implements Factory<MenuViewSliceImpl> {
  private final Provider<MutableLiveData<MenuViewSlice.Action>> actionLiveDataProvider;

  public MenuViewSliceImpl_Factory(Provider<MutableLiveData<MenuViewSlice.Action>> actionLiveDataProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
  }

  @Override
  public MenuViewSliceImpl get() {
    return provideInstance(actionLiveDataProvider);
  }

  public static MenuViewSliceImpl provideInstance(
      Provider<MutableLiveData<MenuViewSlice.Action>> actionLiveDataProvider) {
    // No caching happens here, so two get() calls create two separate MenuViewSliceImpl objects.
    return new MenuViewSliceImpl(actionLiveDataProvider.get());
  }

  public static MenuViewSliceImpl_Factory create(
      Provider<MutableLiveData<MenuViewSlice.Action>> actionLiveDataProvider) {
    return new MenuViewSliceImpl_Factory(actionLiveDataProvider);
  }

  public static MenuViewSliceImpl newMenuViewSliceImpl(
      MutableLiveData<MenuViewSlice.Action> actionLiveData) {
    return new MenuViewSliceImpl(actionLiveData);
  }
}
