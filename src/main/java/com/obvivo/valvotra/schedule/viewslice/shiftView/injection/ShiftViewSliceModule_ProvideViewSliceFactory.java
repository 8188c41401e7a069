/*
 * Supplies the ShiftViewSlice interface by obtaining a ShiftViewSliceImpl from its provider and
 * passing it to the module's provideViewSlice, which decides what is exposed. Each get asks the
 * provider again, then calls the module, then rejects a null result.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftView.injection;

import com.obvivo.valvotra.schedule.viewslice.shiftView.ShiftViewSlice;
import com.obvivo.valvotra.schedule.viewslice.shiftView.ShiftViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShiftViewSliceModule_ProvideViewSliceFactory implements Factory<ShiftViewSlice> {
  private final ShiftViewSliceModule module;

  /**
   * Queried once per get call; whether it yields a fresh or a shared implementation depends on how
   * it is bound.
   */
  private final Provider<ShiftViewSliceImpl> implProvider;

  public ShiftViewSliceModule_ProvideViewSliceFactory(ShiftViewSliceModule module,
      Provider<ShiftViewSliceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShiftViewSlice get() {
    return provideInstance(module, implProvider);
  }

  public static ShiftViewSlice provideInstance(ShiftViewSliceModule module,
      Provider<ShiftViewSliceImpl> implProvider) {
    return proxyProvideViewSlice(module, implProvider.get());
  }

  public static ShiftViewSliceModule_ProvideViewSliceFactory create(ShiftViewSliceModule module,
      Provider<ShiftViewSliceImpl> implProvider) {
    return new ShiftViewSliceModule_ProvideViewSliceFactory(module, implProvider);
  }

  public static ShiftViewSlice proxyProvideViewSlice(ShiftViewSliceModule instance,
      ShiftViewSliceImpl impl) {
    // The static form lets a caller that already holds an implementation skip the provider; a null
    // return from the module throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideViewSlice(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
