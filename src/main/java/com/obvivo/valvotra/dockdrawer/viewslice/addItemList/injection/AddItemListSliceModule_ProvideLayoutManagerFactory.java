/*
 * Builds a LinearLayoutManager by resolving a Context from its provider and passing it to the
 * module's provideLayoutManager, then checking that the result is not null. Construction only
 * stores the module and provider, so the Context is looked up lazily on each get call.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddItemListSliceModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final AddItemListSliceModule module;

  /**
   * Whatever this returns, null included, is passed to provideLayoutManager unchanged, because
   * only the module's result is checked.
   */
  private final Provider<Context> contextProvider;

  public AddItemListSliceModule_ProvideLayoutManagerFactory(AddItemListSliceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static LinearLayoutManager provideInstance(AddItemListSliceModule module,
      Provider<Context> contextProvider) {
    return proxyProvideLayoutManager(module, contextProvider.get());
  }

  public static AddItemListSliceModule_ProvideLayoutManagerFactory create(
      AddItemListSliceModule module, Provider<Context> contextProvider) {
    return new AddItemListSliceModule_ProvideLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(AddItemListSliceModule instance,
      Context context) {
    // Message of the NullPointerException thrown when provideLayoutManager returns null.
    return Preconditions.checkNotNull(instance.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
