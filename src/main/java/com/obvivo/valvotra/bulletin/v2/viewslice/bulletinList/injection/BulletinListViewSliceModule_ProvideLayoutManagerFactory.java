/*
 * Builds a LinearLayoutManager for injection by asking a Provider for a Context and passing that
 * Context to the module's provideLayoutManager. Each get call runs through provideInstance, which
 * looks up the Context at call time rather than at construction. It then runs through the proxy
 * method, which rejects a null result.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.injection;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BulletinListViewSliceModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  /**
   * The module does the real construction, and every get call goes to this same module instance.
   */
  private final BulletinListViewSliceModule module;

  private final Provider<Context> contextProvider;

  public BulletinListViewSliceModule_ProvideLayoutManagerFactory(
      BulletinListViewSliceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static LinearLayoutManager provideInstance(BulletinListViewSliceModule module,
      Provider<Context> contextProvider) {
    // The Context provider is queried on every call, so each layout manager is built with whatever
    // Context the provider returns at that moment.
    return proxyProvideLayoutManager(module, contextProvider.get());
  }

  public static BulletinListViewSliceModule_ProvideLayoutManagerFactory create(
      BulletinListViewSliceModule module, Provider<Context> contextProvider) {
    return new BulletinListViewSliceModule_ProvideLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(BulletinListViewSliceModule instance,
      Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
