/*
 * Turns a StateViewSliceImpl into the StateViewSlice interface through the module's
 * provideViewSlice method. Each get pulls an implementation from viewSliceProvider and hands it,
 * with the module, to proxyProvideViewSlice. That method rejects a null result with a
 * NullPointerException carrying a fixed message.
 */
package com.obvivo.valvotra.schedule.viewslice.stateViewSlice.injection;

import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.StateViewSlice;
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.StateViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StateViewSliceModule_ProvideViewSliceFactory implements Factory<StateViewSlice> {
  private final StateViewSliceModule module;

  private final Provider<StateViewSliceImpl> viewSliceProvider;

  public StateViewSliceModule_ProvideViewSliceFactory(
      StateViewSliceModule module, Provider<StateViewSliceImpl> viewSliceProvider) {
    this.module = module;
    this.viewSliceProvider = viewSliceProvider;
  }

  @Override
  public StateViewSlice get() {
    return provideInstance(module, viewSliceProvider);
  }

  public static StateViewSlice provideInstance(
      StateViewSliceModule module, Provider<StateViewSliceImpl> viewSliceProvider) {
    // The provider is asked anew on every call, so whether the same implementation comes back
    // depends on the provider.
    return proxyProvideViewSlice(module, viewSliceProvider.get());
  }

  public static StateViewSliceModule_ProvideViewSliceFactory create(
      StateViewSliceModule module, Provider<StateViewSliceImpl> viewSliceProvider) {
    return new StateViewSliceModule_ProvideViewSliceFactory(module, viewSliceProvider);
  }

  /**
   * Callable with an implementation that is already built, bypassing the provider.
   */
  public static StateViewSlice proxyProvideViewSlice(
      StateViewSliceModule instance, StateViewSliceImpl viewSlice) {
    return Preconditions.checkNotNull(
        instance.provideViewSlice(viewSlice),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
