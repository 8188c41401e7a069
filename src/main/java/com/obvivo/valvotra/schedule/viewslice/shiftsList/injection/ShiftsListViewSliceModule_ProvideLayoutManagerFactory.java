/*
 * Supplies a LinearLayoutManager by passing a Context from its provider into the module's
 * provideLayoutManager. Each get reads the Context provider again and calls the module, so the
 * module controls how the manager is configured and whether one instance is reused.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftsList.injection;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShiftsListViewSliceModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final ShiftsListViewSliceModule module;

  /**
   * The Context is read only when get runs, not when the factory is created.
   */
  private final Provider<Context> contextProvider;

  public ShiftsListViewSliceModule_ProvideLayoutManagerFactory(ShiftsListViewSliceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static LinearLayoutManager provideInstance(ShiftsListViewSliceModule module,
      Provider<Context> contextProvider) {
    return proxyProvideLayoutManager(module, contextProvider.get());
  }

  public static ShiftsListViewSliceModule_ProvideLayoutManagerFactory create(
      ShiftsListViewSliceModule module,
      Provider<Context> contextProvider) {
    return new ShiftsListViewSliceModule_ProvideLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(ShiftsListViewSliceModule instance,
      Context context) {
    // The module's result must be non-null; otherwise a NullPointerException with this message is
    // thrown.
    return Preconditions.checkNotNull(instance.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
