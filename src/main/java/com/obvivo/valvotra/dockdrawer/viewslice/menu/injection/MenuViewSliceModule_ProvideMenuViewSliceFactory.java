/*
 * Supplies the MenuViewSlice interface in two steps: it resolves a MenuViewSliceImpl from its
 * provider, then passes that implementation to MenuViewSliceModule.provideMenuViewSlice. Control
 * runs get(), then provideInstance, then proxyProvideMenuViewSlice, so the implementation exists
 * before the module method is invoked.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.menu.injection;

import com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuViewSliceModule_ProvideMenuViewSliceFactory implements Factory<MenuViewSlice> {
  private final MenuViewSliceModule module;

  /**
   * Called once for each get(). Whether repeated calls yield a new implementation depends on this
   * provider.
   */
  private final Provider<MenuViewSliceImpl> menuViewSliceProvider;

  public MenuViewSliceModule_ProvideMenuViewSliceFactory(MenuViewSliceModule module,
      Provider<MenuViewSliceImpl> menuViewSliceProvider) {
    this.module = module;
    this.menuViewSliceProvider = menuViewSliceProvider;
  }

  @Override
  public MenuViewSlice get() {
    return provideInstance(module, menuViewSliceProvider);
  }

  public static MenuViewSlice provideInstance(MenuViewSliceModule module,
      Provider<MenuViewSliceImpl> menuViewSliceProvider) {
    // Resolves the implementation first; the result is handed to the module unchanged.
    return proxyProvideMenuViewSlice(module, menuViewSliceProvider.get());
  }

  public static MenuViewSliceModule_ProvideMenuViewSliceFactory create(MenuViewSliceModule module,
      Provider<MenuViewSliceImpl> menuViewSliceProvider) {
    return new MenuViewSliceModule_ProvideMenuViewSliceFactory(module, menuViewSliceProvider);
  }

  public static MenuViewSlice proxyProvideMenuViewSlice(MenuViewSliceModule instance,
      MenuViewSliceImpl menuViewSlice) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // slice for callers.
    return Preconditions.checkNotNull(instance.provideMenuViewSlice(menuViewSlice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
