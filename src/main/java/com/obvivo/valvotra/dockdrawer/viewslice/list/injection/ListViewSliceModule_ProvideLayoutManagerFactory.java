/*
 * Supplies a LinearLayoutManager by passing a Context from its provider into
 * ListViewSliceModule.provideLayoutManager on the stored module. The calls run in the order get,
 * provideInstance, proxyProvideLayoutManager, and the Context is read once per request. If the
 * module method returns null, Preconditions.checkNotNull turns it into a NullPointerException
 * instead of handing it on.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list.injection;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListViewSliceModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final ListViewSliceModule module;

  private final Provider<Context> contextProvider;

  public ListViewSliceModule_ProvideLayoutManagerFactory(ListViewSliceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static LinearLayoutManager provideInstance(ListViewSliceModule module,
      Provider<Context> contextProvider) {
    return proxyProvideLayoutManager(module, contextProvider.get());
  }

  public static ListViewSliceModule_ProvideLayoutManagerFactory create(
      ListViewSliceModule module, Provider<Context> contextProvider) {
    return new ListViewSliceModule_ProvideLayoutManagerFactory(module, contextProvider);
  }

  /**
   * Callers that already hold a Context can call this directly and bypass the provider.
   */
  public static LinearLayoutManager proxyProvideLayoutManager(ListViewSliceModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
