/*
 * Supplies an AddItemAdapter by taking an AddItemAdapterImpl from its provider and passing it
 * through the module's provideDrawerAdapter method, which decides the object actually returned.
 * The instance method get delegates to static provideInstance, which resolves the adapter and then
 * calls proxyProvideDrawerAdapter, so a caller that already holds a module and an adapter can call
 * the proxy directly.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection;

import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.adapter.AddItemAdapter;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.adapter.AddItemAdapterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddItemListSliceModule_ProvideDrawerAdapterFactory implements Factory<AddItemAdapter> {
  /**
   * Module whose provideDrawerAdapter performs the binding; it is kept for the whole life of this
   * factory.
   */
  private final AddItemListSliceModule module;

  private final Provider<AddItemAdapterImpl> adapterProvider;

  public AddItemListSliceModule_ProvideDrawerAdapterFactory(AddItemListSliceModule module,
      Provider<AddItemAdapterImpl> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Each call asks adapterProvider again, so whether two calls share one adapter depends on that
   * provider, not on this factory.
   */
  @Override
  public AddItemAdapter get() {
    return provideInstance(module, adapterProvider);
  }

  public static AddItemAdapter provideInstance(AddItemListSliceModule module,
      Provider<AddItemAdapterImpl> adapterProvider) {
    return proxyProvideDrawerAdapter(module, adapterProvider.get());
  }

  public static AddItemListSliceModule_ProvideDrawerAdapterFactory create(
      AddItemListSliceModule module, Provider<AddItemAdapterImpl> adapterProvider) {
    return new AddItemListSliceModule_ProvideDrawerAdapterFactory(module, adapterProvider);
  }

  public static AddItemAdapter proxyProvideDrawerAdapter(AddItemListSliceModule instance,
      AddItemAdapterImpl adapter) {
    // A null from the module raises a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideDrawerAdapter(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
