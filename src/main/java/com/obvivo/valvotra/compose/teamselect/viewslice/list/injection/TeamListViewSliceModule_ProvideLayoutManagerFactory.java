/*
 * Turns the module's provideLayoutManager method into a Dagger factory for LinearLayoutManager.
 * get() passes the module and the context provider to provideInstance, which takes a Context from
 * the provider and calls proxyProvideLayoutManager. That method invokes the module and refuses a
 * null result.
 */
package com.obvivo.valvotra.compose.teamselect.viewslice.list.injection;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamListViewSliceModule_ProvideLayoutManagerFactory
    implements Factory<LinearLayoutManager> {
  private final TeamListViewSliceModule module;

  private final Provider<Context> contextProvider;

  public TeamListViewSliceModule_ProvideLayoutManagerFactory(
      TeamListViewSliceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static LinearLayoutManager provideInstance(
      TeamListViewSliceModule module, Provider<Context> contextProvider) {
    // A Context is requested on every call instead of being stored in the factory.
    return proxyProvideLayoutManager(module, contextProvider.get());
  }

  public static TeamListViewSliceModule_ProvideLayoutManagerFactory create(
      TeamListViewSliceModule module, Provider<Context> contextProvider) {
    return new TeamListViewSliceModule_ProvideLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(
      TeamListViewSliceModule instance, Context context) {
    // If provideLayoutManager returns null, checkNotNull throws a NullPointerException carrying
    // this message, so callers never receive null.
    return Preconditions.checkNotNull(
        instance.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
