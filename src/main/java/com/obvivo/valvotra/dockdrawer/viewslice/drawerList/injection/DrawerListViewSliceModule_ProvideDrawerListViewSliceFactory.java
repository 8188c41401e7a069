/*
 * Supplies a DrawerListViewSlice by fetching a DrawerListViewSliceImpl and passing it through the
 * module's provideDrawerListViewSlice. The chain runs from get to static provideInstance, which
 * resolves the implementation, and then to proxyProvideDrawerListViewSlice, which invokes the
 * module and rejects a null result. Every step after get is static, so code holding a module and
 * an implementation can call the proxy directly.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection;

import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.DrawerListViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.DrawerListViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerListViewSliceModule_ProvideDrawerListViewSliceFactory implements Factory<DrawerListViewSlice> {
  private final DrawerListViewSliceModule module;

  /**
   * Resolved on every get; any reuse of the implementation comes from this provider.
   */
  private final Provider<DrawerListViewSliceImpl> listViewSliceProvider;

  public DrawerListViewSliceModule_ProvideDrawerListViewSliceFactory(DrawerListViewSliceModule module,
      Provider<DrawerListViewSliceImpl> listViewSliceProvider) {
    this.module = module;
    this.listViewSliceProvider = listViewSliceProvider;
  }

  @Override
  public DrawerListViewSlice get() {
    return provideInstance(module, listViewSliceProvider);
  }

  public static DrawerListViewSlice provideInstance(DrawerListViewSliceModule module,
      Provider<DrawerListViewSliceImpl> listViewSliceProvider) {
    return proxyProvideDrawerListViewSlice(module, listViewSliceProvider.get());
  }

  public static DrawerListViewSliceModule_ProvideDrawerListViewSliceFactory create(
      DrawerListViewSliceModule module, Provider<DrawerListViewSliceImpl> listViewSliceProvider) {
    return new DrawerListViewSliceModule_ProvideDrawerListViewSliceFactory(module, listViewSliceProvider);
  }

  public static DrawerListViewSlice proxyProvideDrawerListViewSlice(
      DrawerListViewSliceModule instance, DrawerListViewSliceImpl listViewSlice) {
    // A null from provideDrawerListViewSlice throws a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideDrawerListViewSlice(listViewSlice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
