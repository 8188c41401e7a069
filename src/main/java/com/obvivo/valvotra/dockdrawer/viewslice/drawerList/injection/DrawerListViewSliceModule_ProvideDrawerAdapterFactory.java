/*
 * Supplies a DrawerAdapter by taking a DrawerAdapterImpl from its provider and passing it through
 * the module's provideDrawerAdapter, which chooses the returned object. The provider is consulted
 * on each get, after which proxyProvideDrawerAdapter turns a null module result into a
 * NullPointerException.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection;

import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.adapter.DrawerAdapter;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.adapter.DrawerAdapterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerListViewSliceModule_ProvideDrawerAdapterFactory implements Factory<DrawerAdapter> {
  private final DrawerListViewSliceModule module;

  /**
   * Source of the concrete adapter; it is re-queried on every get.
   */
  private final Provider<DrawerAdapterImpl> adapterProvider;

  public DrawerListViewSliceModule_ProvideDrawerAdapterFactory(DrawerListViewSliceModule module,
      Provider<DrawerAdapterImpl> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public DrawerAdapter get() {
    return provideInstance(module, adapterProvider);
  }

  public static DrawerAdapter provideInstance(DrawerListViewSliceModule module,
      Provider<DrawerAdapterImpl> adapterProvider) {
    // The adapter is resolved before the module is called, so an exception inside the provider
    // surfaces before provideDrawerAdapter runs.
    return proxyProvideDrawerAdapter(module, adapterProvider.get());
  }

  public static DrawerListViewSliceModule_ProvideDrawerAdapterFactory create(
      DrawerListViewSliceModule module, Provider<DrawerAdapterImpl> adapterProvider) {
    return new DrawerListViewSliceModule_ProvideDrawerAdapterFactory(module, adapterProvider);
  }

  public static DrawerAdapter proxyProvideDrawerAdapter(DrawerListViewSliceModule instance,
      DrawerAdapterImpl adapter) {
    return Preconditions.checkNotNull(instance.provideDrawerAdapter(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
