/*
 * Exposes a ShiftsListSliceImpl as the ShiftsListSlice interface. get pulls the implementation
 * from its provider, passes it to the module's provideViewSlice and returns the checked result.
 * Because the implementation is fetched inside get, resolving this binding also resolves whatever
 * that provider needs.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftsList.injection;

import com.obvivo.valvotra.schedule.viewslice.shiftsList.ShiftsListSlice;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.ShiftsListSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShiftsListViewSliceModule_ProvideViewSliceFactory implements Factory<ShiftsListSlice> {
  private final ShiftsListViewSliceModule module;

  /**
   * Not queried at construction; create and the constructor only store it.
   */
  private final Provider<ShiftsListSliceImpl> implProvider;

  public ShiftsListViewSliceModule_ProvideViewSliceFactory(ShiftsListViewSliceModule module,
      Provider<ShiftsListSliceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShiftsListSlice get() {
    return provideInstance(module, implProvider);
  }

  public static ShiftsListSlice provideInstance(ShiftsListViewSliceModule module,
      Provider<ShiftsListSliceImpl> implProvider) {
    return proxyProvideViewSlice(module, implProvider.get());
  }

  public static ShiftsListViewSliceModule_ProvideViewSliceFactory create(
      ShiftsListViewSliceModule module,
      Provider<ShiftsListSliceImpl> implProvider) {
    return new ShiftsListViewSliceModule_ProvideViewSliceFactory(module, implProvider);
  }

  public static ShiftsListSlice proxyProvideViewSlice(ShiftsListViewSliceModule instance,
      ShiftsListSliceImpl impl) {
    // A module that returns null causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewSlice(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
