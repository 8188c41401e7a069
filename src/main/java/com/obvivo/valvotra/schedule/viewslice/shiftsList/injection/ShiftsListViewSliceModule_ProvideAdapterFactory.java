/*
 * Supplies the ShiftListAdapter interface by taking a ShiftListAdapterImpl from its provider and
 * handing it to the module's provideAdapter, whose result becomes the binding. Each get fetches
 * the implementation first, then calls the module, then rejects null, so the module alone decides
 * how the implementation is exposed.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftsList.injection;

import com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter.ShiftListAdapter;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter.ShiftListAdapterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShiftsListViewSliceModule_ProvideAdapterFactory implements Factory<ShiftListAdapter> {
  private final ShiftsListViewSliceModule module;

  /**
   * Resolved lazily inside get, so building this factory does not construct the adapter
   * implementation.
   */
  private final Provider<ShiftListAdapterImpl> implProvider;

  public ShiftsListViewSliceModule_ProvideAdapterFactory(ShiftsListViewSliceModule module,
      Provider<ShiftListAdapterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShiftListAdapter get() {
    return provideInstance(module, implProvider);
  }

  public static ShiftListAdapter provideInstance(ShiftsListViewSliceModule module,
      Provider<ShiftListAdapterImpl> implProvider) {
    return proxyProvideAdapter(module, implProvider.get());
  }

  public static ShiftsListViewSliceModule_ProvideAdapterFactory create(
      ShiftsListViewSliceModule module,
      Provider<ShiftListAdapterImpl> implProvider) {
    return new ShiftsListViewSliceModule_ProvideAdapterFactory(module, implProvider);
  }

  public static ShiftListAdapter proxyProvideAdapter(ShiftsListViewSliceModule instance,
      ShiftListAdapterImpl impl) {
    // A null from provideAdapter raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideAdapter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
