/*
 * Wraps the module's provideMenuActionLiveData method as a factory for the menu action
 * MutableLiveData. The factory keeps only the module, and get() goes through provideInstance to
 * proxyProvideMenuActionLiveData, which calls the module on every request.
 */
package com.obvivo.valvotra.compose.teamselect.viewslice.menu.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.compose.teamselect.viewslice.menu.MenuViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuViewSliceModule_ProvideMenuActionLiveDataFactory
    implements Factory<MutableLiveData<MenuViewSlice.Action>> {
  private final MenuViewSliceModule module;

  public MenuViewSliceModule_ProvideMenuActionLiveDataFactory(MenuViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<MenuViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<MenuViewSlice.Action> provideInstance(MenuViewSliceModule module) {
    return proxyProvideMenuActionLiveData(module);
  }

  public static MenuViewSliceModule_ProvideMenuActionLiveDataFactory create(
      MenuViewSliceModule module) {
    return new MenuViewSliceModule_ProvideMenuActionLiveDataFactory(module);
  }

  public static MutableLiveData<MenuViewSlice.Action> proxyProvideMenuActionLiveData(
      MenuViewSliceModule instance) {
    // A null result makes checkNotNull throw a NullPointerException with this message, so null is
    // never returned to the caller.
    return Preconditions.checkNotNull(
        instance.provideMenuActionLiveData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
