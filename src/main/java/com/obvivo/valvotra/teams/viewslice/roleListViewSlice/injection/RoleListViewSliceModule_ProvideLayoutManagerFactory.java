/*
 * Supplies a LinearLayoutManager for Dagger by calling provideLayoutManager on a
 * RoleListViewSliceModule with a Context from a provider. get goes through provideInstance, which
 * resolves the Context and passes it to proxyProvideLayoutManager, where a null result is
 * rejected.
 */
package com.obvivo.valvotra.teams.viewslice.roleListViewSlice.injection;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoleListViewSliceModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  /**
   * The module is fixed at construction and reused for every get, while the Context is fetched
   * anew per call.
   */
  private final RoleListViewSliceModule module;

  private final Provider<Context> contextProvider;

  public RoleListViewSliceModule_ProvideLayoutManagerFactory(RoleListViewSliceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static LinearLayoutManager provideInstance(RoleListViewSliceModule module,
      Provider<Context> contextProvider) {
    return proxyProvideLayoutManager(module, contextProvider.get());
  }

  public static RoleListViewSliceModule_ProvideLayoutManagerFactory create(
      RoleListViewSliceModule module, Provider<Context> contextProvider) {
    return new RoleListViewSliceModule_ProvideLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(RoleListViewSliceModule instance,
      Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never get null.
    return Preconditions.checkNotNull(instance.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
