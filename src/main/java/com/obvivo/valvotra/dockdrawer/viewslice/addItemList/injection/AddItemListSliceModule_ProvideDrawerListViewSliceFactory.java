/*
 * Supplies an AddItemListSlice by fetching an AddItemListSliceImpl from its provider and handing
 * it to the module's provideDrawerListViewSlice, which decides the returned object. get goes
 * through static provideInstance and then proxyProvideDrawerListViewSlice, so the same path serves
 * both a factory built by create and direct static callers. A null from the module fails with a
 * NullPointerException rather than being returned.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection;

import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddItemListSliceModule_ProvideDrawerListViewSliceFactory implements Factory<AddItemListSlice> {
  private final AddItemListSliceModule module;

  /**
   * Source of the concrete slice; it is queried on every get, not once at construction.
   */
  private final Provider<AddItemListSliceImpl> listViewSliceProvider;

  public AddItemListSliceModule_ProvideDrawerListViewSliceFactory(AddItemListSliceModule module,
      Provider<AddItemListSliceImpl> listViewSliceProvider) {
    this.module = module;
    this.listViewSliceProvider = listViewSliceProvider;
  }

  @Override
  public AddItemListSlice get() {
    return provideInstance(module, listViewSliceProvider);
  }

  public static AddItemListSlice provideInstance(AddItemListSliceModule module,
      Provider<AddItemListSliceImpl> listViewSliceProvider) {
    return proxyProvideDrawerListViewSlice(module, listViewSliceProvider.get());
  }

  /**
   * create only stores the two arguments; neither the module nor the provider is touched until get
   * runs.
   */
  public static AddItemListSliceModule_ProvideDrawerListViewSliceFactory create(
      AddItemListSliceModule module, Provider<AddItemListSliceImpl> listViewSliceProvider) {
    return new AddItemListSliceModule_ProvideDrawerListViewSliceFactory(module, listViewSliceProvider);
  }

  public static AddItemListSlice proxyProvideDrawerListViewSlice(AddItemListSliceModule instance,
      AddItemListSliceImpl listViewSlice) {
    return Preconditions.checkNotNull(instance.provideDrawerListViewSlice(listViewSlice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
