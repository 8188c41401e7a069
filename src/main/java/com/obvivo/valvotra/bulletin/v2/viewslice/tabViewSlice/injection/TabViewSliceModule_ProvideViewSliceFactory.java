/*
 * Supplies the TabViewSlice interface for Dagger: on each get() it obtains a TabViewSliceImpl from
 * viewSliceProvider and passes it to TabViewSliceModule.provideViewSlice, returning that result as
 * the binding. Both collaborators are fixed in the constructor, and no instance is cached here, so
 * how often a new implementation is built depends on the provider. proxyProvideViewSlice lets
 * callers supply an implementation directly and still applies the non-null check.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.injection;

import com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.TabViewSlice;
import com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.TabViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabViewSliceModule_ProvideViewSliceFactory implements Factory<TabViewSlice> {
  private final TabViewSliceModule module;

  private final Provider<TabViewSliceImpl> viewSliceProvider;

  public TabViewSliceModule_ProvideViewSliceFactory(
      TabViewSliceModule module, Provider<TabViewSliceImpl> viewSliceProvider) {
    this.module = module;
    this.viewSliceProvider = viewSliceProvider;
  }

  @Override
  public TabViewSlice get() {
    return provideInstance(module, viewSliceProvider);
  }

  public static TabViewSlice provideInstance(
      TabViewSliceModule module, Provider<TabViewSliceImpl> viewSliceProvider) {
    return proxyProvideViewSlice(module, viewSliceProvider.get());
  }

  public static TabViewSliceModule_ProvideViewSliceFactory create(
      TabViewSliceModule module, Provider<TabViewSliceImpl> viewSliceProvider) {
    return new TabViewSliceModule_ProvideViewSliceFactory(module, viewSliceProvider);
  }

  public static TabViewSlice proxyProvideViewSlice(
      TabViewSliceModule instance, TabViewSliceImpl viewSlice) {
    return Preconditions.checkNotNull(
        instance.provideViewSlice(viewSlice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
