/*
 * Supplies the SortViewSlice abstraction by resolving a SortViewSliceImpl from its provider and
 * handing it to SortViewSliceModule.provideSortViewSlice. A call runs get(), then provideInstance,
 * then proxyProvideSortViewSlice. The provider is queried on every get(), so whether callers share
 * one implementation depends on that provider's scoping.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.sort.injection;

import com.obvivo.valvotra.dockdrawer.viewslice.sort.SortViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.sort.SortViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortViewSliceModule_ProvideSortViewSliceFactory implements Factory<SortViewSlice> {
  private final SortViewSliceModule module;

  private final Provider<SortViewSliceImpl> viewSliceProvider;

  public SortViewSliceModule_ProvideSortViewSliceFactory(SortViewSliceModule module,
      Provider<SortViewSliceImpl> viewSliceProvider) {
    this.module = module;
    this.viewSliceProvider = viewSliceProvider;
  }

  @Override
  public SortViewSlice get() {
    return provideInstance(module, viewSliceProvider);
  }

  public static SortViewSlice provideInstance(SortViewSliceModule module,
      Provider<SortViewSliceImpl> viewSliceProvider) {
    // The implementation is built here, before the module method runs, so any failure while
    // creating SortViewSliceImpl surfaces from this call.
    return proxyProvideSortViewSlice(module, viewSliceProvider.get());
  }

  public static SortViewSliceModule_ProvideSortViewSliceFactory create(SortViewSliceModule module,
      Provider<SortViewSliceImpl> viewSliceProvider) {
    return new SortViewSliceModule_ProvideSortViewSliceFactory(module, viewSliceProvider);
  }

  public static SortViewSlice proxyProvideSortViewSlice(SortViewSliceModule instance,
      SortViewSliceImpl viewSlice) {
    // A null return from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSortViewSlice(viewSlice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
