/*
 * Produces a StateViewSlice by asking viewSliceProvider for a StateViewSliceImpl and handing it to
 * the module's provideStateViewSlice method. get goes through provideInstance, which resolves the
 * provider, and then through proxyProvideStateViewSlice, which calls the module and rejects a null
 * result. The module is stored as given and reused for every call.
 */
package com.obvivo.valvotra.viewslice.state.injection;

import com.obvivo.valvotra.viewslice.state.StateViewSlice;
import com.obvivo.valvotra.viewslice.state.StateViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StateViewSliceModule_ProvideStateViewSliceFactory implements Factory<StateViewSlice> {
  private final StateViewSliceModule module;

  private final Provider<StateViewSliceImpl> viewSliceProvider;

  public StateViewSliceModule_ProvideStateViewSliceFactory(StateViewSliceModule module,
      Provider<StateViewSliceImpl> viewSliceProvider) {
    this.module = module;
    this.viewSliceProvider = viewSliceProvider;
  }

  @Override
  public StateViewSlice get() {
    return provideInstance(module, viewSliceProvider);
  }

  public static StateViewSlice provideInstance(StateViewSliceModule module,
      Provider<StateViewSliceImpl> viewSliceProvider) {
    return proxyProvideStateViewSlice(module, viewSliceProvider.get());
  }

  public static StateViewSliceModule_ProvideStateViewSliceFactory create(
      StateViewSliceModule module, Provider<StateViewSliceImpl> viewSliceProvider) {
    return new StateViewSliceModule_ProvideStateViewSliceFactory(module, viewSliceProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null, so nothing
   * that receives a StateViewSlice through this path ever gets null.
   */
  public static StateViewSlice proxyProvideStateViewSlice(StateViewSliceModule instance,
      StateViewSliceImpl viewSlice) {
    return Preconditions.checkNotNull(instance.provideStateViewSlice(viewSlice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
