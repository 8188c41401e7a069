/*
 * Maps the concrete MenuViewSliceImpl onto the MenuViewSlice type through the module's
 * provideMenuViewSlice method. get() hands the module and the implementation provider to
 * provideInstance, which fetches one MenuViewSliceImpl and passes it to proxyProvideMenuViewSlice.
 * That method calls the module and rejects a null result, so callers asking for MenuViewSlice
 * receive whatever the module returns for that implementation.
 */
package com.obvivo.valvotra.compose.teamselect.viewslice.menu.injection;

import com.obvivo.valvotra.compose.teamselect.viewslice.menu.MenuViewSlice;
import com.obvivo.valvotra.compose.teamselect.viewslice.menu.MenuViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuViewSliceModule_ProvideMenuViewSliceFactory
    implements Factory<MenuViewSlice> {
  private final MenuViewSliceModule module;

  private final Provider<MenuViewSliceImpl> menuViewSliceProvider;

  public MenuViewSliceModule_ProvideMenuViewSliceFactory(
      MenuViewSliceModule module, Provider<MenuViewSliceImpl> menuViewSliceProvider) {
    this.module = module;
    this.menuViewSliceProvider = menuViewSliceProvider;
  }

  @Override
  public MenuViewSlice get() {
    return provideInstance(module, menuViewSliceProvider);
  }

  public static MenuViewSlice provideInstance(
      MenuViewSliceModule module, Provider<MenuViewSliceImpl> menuViewSliceProvider) {
    // The implementation is fetched before the module is called, so any failure while building it
    // surfaces here first.
    return proxyProvideMenuViewSlice(module, menuViewSliceProvider.get());
  }

  public static MenuViewSliceModule_ProvideMenuViewSliceFactory create(
      MenuViewSliceModule module, Provider<MenuViewSliceImpl> menuViewSliceProvider) {
    return new MenuViewSliceModule_ProvideMenuViewSliceFactory(module, menuViewSliceProvider);
  }

  public static MenuViewSlice proxyProvideMenuViewSlice(
      MenuViewSliceModule instance, MenuViewSliceImpl menuViewSlice) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideMenuViewSlice(menuViewSlice),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
