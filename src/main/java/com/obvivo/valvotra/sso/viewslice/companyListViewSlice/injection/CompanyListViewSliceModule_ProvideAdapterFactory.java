/*
 * Supplies the CompanyAdapter binding by running CompanyListViewSliceModule.provideAdapter on a
 * CompanyAdapterImpl taken from a provider. get() passes the stored module and provider to
 * provideInstance. That method fetches the implementation and hands it to proxyProvideAdapter,
 * which calls the module and rejects a null result.
 */
package com.obvivo.valvotra.sso.viewslice.companyListViewSlice.injection;

import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.adapter.CompanyAdapter;
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.adapter.CompanyAdapterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanyListViewSliceModule_ProvideAdapterFactory implements Factory<CompanyAdapter> {
  private final CompanyListViewSliceModule module;

  private final Provider<CompanyAdapterImpl> adapterProvider;

  public CompanyListViewSliceModule_ProvideAdapterFactory(CompanyListViewSliceModule module,
      Provider<CompanyAdapterImpl> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public CompanyAdapter get() {
    return provideInstance(module, adapterProvider);
  }

  public static CompanyAdapter provideInstance(CompanyListViewSliceModule module,
      Provider<CompanyAdapterImpl> adapterProvider) {
    return proxyProvideAdapter(module, adapterProvider.get());
  }

  public static CompanyListViewSliceModule_ProvideAdapterFactory create(
      CompanyListViewSliceModule module, Provider<CompanyAdapterImpl> adapterProvider) {
    return new CompanyListViewSliceModule_ProvideAdapterFactory(module, adapterProvider);
  }

  public static CompanyAdapter proxyProvideAdapter(CompanyListViewSliceModule instance,
      CompanyAdapterImpl adapter) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException carrying this message when
    // provideAdapter returns null, so a null adapter fails here instead of reaching code that asks
    // for a CompanyAdapter.
    return Preconditions.checkNotNull(instance.provideAdapter(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
