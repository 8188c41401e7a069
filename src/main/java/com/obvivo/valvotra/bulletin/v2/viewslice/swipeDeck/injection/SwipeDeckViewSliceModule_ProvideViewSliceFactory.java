/*
 * Supplies the SwipeDeckViewSlice interface binding for Dagger by taking a SwipeDeckViewSliceImpl
 * from its provider and handing it to SwipeDeckViewSliceModule.provideViewSlice. The module and
 * the provider are fixed at construction. Each get() asks the provider for an implementation and
 * calls the module again, so nothing is cached at this level. A null from the module method fails
 * the null check in proxyProvideViewSlice.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.injection;

import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSlice;
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwipeDeckViewSliceModule_ProvideViewSliceFactory
    implements Factory<SwipeDeckViewSlice> {
  private final SwipeDeckViewSliceModule module;

  private final Provider<SwipeDeckViewSliceImpl> viewSliceProvider;

  public SwipeDeckViewSliceModule_ProvideViewSliceFactory(
      SwipeDeckViewSliceModule module, Provider<SwipeDeckViewSliceImpl> viewSliceProvider) {
    this.module = module;
    this.viewSliceProvider = viewSliceProvider;
  }

  @Override
  public SwipeDeckViewSlice get() {
    return provideInstance(module, viewSliceProvider);
  }

  public static SwipeDeckViewSlice provideInstance(
      SwipeDeckViewSliceModule module, Provider<SwipeDeckViewSliceImpl> viewSliceProvider) {
    // The implementation is resolved before the module method runs, so any failure in building it
    // surfaces first.
    return proxyProvideViewSlice(module, viewSliceProvider.get());
  }

  public static SwipeDeckViewSliceModule_ProvideViewSliceFactory create(
      SwipeDeckViewSliceModule module, Provider<SwipeDeckViewSliceImpl> viewSliceProvider) {
    return new SwipeDeckViewSliceModule_ProvideViewSliceFactory(module, viewSliceProvider);
  }

  public static SwipeDeckViewSlice proxyProvideViewSlice(
      SwipeDeckViewSliceModule instance, SwipeDeckViewSliceImpl viewSlice) {
    return Preconditions.checkNotNull(
        instance.provideViewSlice(viewSlice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
