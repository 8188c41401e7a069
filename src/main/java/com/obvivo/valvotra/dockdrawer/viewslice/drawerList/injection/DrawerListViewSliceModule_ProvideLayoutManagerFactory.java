/*
 * Produces a LinearLayoutManager for the drawer list by resolving a Context and passing it to the
 * module's provideLayoutManager. Nothing is looked up at construction; each get queries the
 * context provider and then checks that the module did not return null.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerListViewSliceModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final DrawerListViewSliceModule module;

  /**
   * Its result goes to provideLayoutManager unchecked; only the returned manager is null-checked.
   */
  private final Provider<Context> contextProvider;

  public DrawerListViewSliceModule_ProvideLayoutManagerFactory(DrawerListViewSliceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static LinearLayoutManager provideInstance(DrawerListViewSliceModule module,
      Provider<Context> contextProvider) {
    return proxyProvideLayoutManager(module, contextProvider.get());
  }

  public static DrawerListViewSliceModule_ProvideLayoutManagerFactory create(
      DrawerListViewSliceModule module, Provider<Context> contextProvider) {
    // create is the static entry point and simply wraps both arguments in a new factory.
    return new DrawerListViewSliceModule_ProvideLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(DrawerListViewSliceModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
