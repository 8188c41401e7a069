/*
 * Supplies a LinearLayoutManager by passing a Context from a provider to
 * CompanyListViewSliceModule.provideLayoutManager. get() forwards the stored module and provider
 * to provideInstance, which fetches the Context and gives it to proxyProvideLayoutManager. That
 * method runs the module method and null-checks its result. Nothing is cached here, so each get()
 * fetches a Context and calls the module again.
 */
package com.obvivo.valvotra.sso.viewslice.companyListViewSlice.injection;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanyListViewSliceModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final CompanyListViewSliceModule module;

  private final Provider<Context> contextProvider;

  public CompanyListViewSliceModule_ProvideLayoutManagerFactory(
      CompanyListViewSliceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static LinearLayoutManager provideInstance(CompanyListViewSliceModule module,
      Provider<Context> contextProvider) {
    return proxyProvideLayoutManager(module, contextProvider.get());
  }

  public static CompanyListViewSliceModule_ProvideLayoutManagerFactory create(
      CompanyListViewSliceModule module, Provider<Context> contextProvider) {
    return new CompanyListViewSliceModule_ProvideLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(CompanyListViewSliceModule instance,
      Context context) {
    // A null from provideLayoutManager raises a NullPointerException with this message rather than
    // returning an unusable layout manager.
    return Preconditions.checkNotNull(instance.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
