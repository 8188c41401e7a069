/*
 * Supplies the CompanyListViewSlice binding by handing a CompanyListViewSliceImpl from a provider
 * to CompanyListViewSliceModule.provideViewSlice. get() passes the stored module and provider to
 * provideInstance, which fetches the implementation first and then calls proxyProvideViewSlice.
 * That method runs the module method and throws a NullPointerException with a fixed message if it
 * returns null.
 */
package com.obvivo.valvotra.sso.viewslice.companyListViewSlice.injection;

import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.CompanyListViewSlice;
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.CompanyListViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanyListViewSliceModule_ProvideViewSliceFactory implements Factory<CompanyListViewSlice> {
  private final CompanyListViewSliceModule module;

  private final Provider<CompanyListViewSliceImpl> viewSliceProvider;

  public CompanyListViewSliceModule_ProvideViewSliceFactory(CompanyListViewSliceModule module,
      Provider<CompanyListViewSliceImpl> viewSliceProvider) {
    this.module = module;
    this.viewSliceProvider = viewSliceProvider;
  }

  @Override
  public CompanyListViewSlice get() {
    return provideInstance(module, viewSliceProvider);
  }

  public static CompanyListViewSlice provideInstance(CompanyListViewSliceModule module,
      Provider<CompanyListViewSliceImpl> viewSliceProvider) {
    // The implementation is obtained before the module is called, so a failure inside
    // viewSliceProvider.get() surfaces before provideViewSlice runs. The provider is asked again
    // on every call.
    return proxyProvideViewSlice(module, viewSliceProvider.get());
  }

  public static CompanyListViewSliceModule_ProvideViewSliceFactory create(
      CompanyListViewSliceModule module, Provider<CompanyListViewSliceImpl> viewSliceProvider) {
    return new CompanyListViewSliceModule_ProvideViewSliceFactory(module, viewSliceProvider);
  }

  public static CompanyListViewSlice proxyProvideViewSlice(CompanyListViewSliceModule instance,
      CompanyListViewSliceImpl viewSlice) {
    return Preconditions.checkNotNull(instance.provideViewSlice(viewSlice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
