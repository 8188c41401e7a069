/*
 * Supplies the CompanySearchViewSlice binding by passing a CompanySearchViewSliceImpl from a
 * provider to CompanySearchViewSliceModule.provideViewSlice. get() hands the stored module and
 * provider to provideInstance, which fetches the implementation and calls proxyProvideViewSlice.
 * There the module turns it into the CompanySearchViewSlice it returns, and a null result is
 * rejected. create builds a factory around a module and provider for a component to hold.
 */
package com.obvivo.valvotra.sso.viewslice.companySearch.injection;

import com.obvivo.valvotra.sso.viewslice.companySearch.CompanySearchViewSlice;
import com.obvivo.valvotra.sso.viewslice.companySearch.CompanySearchViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanySearchViewSliceModule_ProvideViewSliceFactory implements Factory<CompanySearchViewSlice> {
  private final CompanySearchViewSliceModule module;

  private final Provider<CompanySearchViewSliceImpl> viewSliceProvider;

  public CompanySearchViewSliceModule_ProvideViewSliceFactory(CompanySearchViewSliceModule module,
      Provider<CompanySearchViewSliceImpl> viewSliceProvider) {
    this.module = module;
    this.viewSliceProvider = viewSliceProvider;
  }

  @Override
  public CompanySearchViewSlice get() {
    return provideInstance(module, viewSliceProvider);
  }

  public static CompanySearchViewSlice provideInstance(CompanySearchViewSliceModule module,
      Provider<CompanySearchViewSliceImpl> viewSliceProvider) {
    // The provider is asked on every call, so how many implementations exist depends on its
    // binding, not on this class.
    return proxyProvideViewSlice(module, viewSliceProvider.get());
  }

  public static CompanySearchViewSliceModule_ProvideViewSliceFactory create(
      CompanySearchViewSliceModule module,
      Provider<CompanySearchViewSliceImpl> viewSliceProvider) {
    return new CompanySearchViewSliceModule_ProvideViewSliceFactory(module, viewSliceProvider);
  }

  public static CompanySearchViewSlice proxyProvideViewSlice(CompanySearchViewSliceModule instance,
      CompanySearchViewSliceImpl viewSlice) {
    return Preconditions.checkNotNull(instance.provideViewSlice(viewSlice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
