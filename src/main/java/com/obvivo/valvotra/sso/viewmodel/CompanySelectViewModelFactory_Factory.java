/*
 * Supplies CompanySelectViewModelFactory objects through Dagger's Factory interface from a
 * provider of a LiveData of paged Company lists and a provider of CompanyDataSourceFactory. get()
 * routes through provideInstance, which reads each provider once and constructs a new factory.
 * newCompanySelectViewModelFactory takes both values directly.
 */
package com.obvivo.valvotra.sso.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obvivo.valvotra.sso.datasource.CompanyDataSourceFactory;
import com.obvivo.valvotra.sso.model.Company;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanySelectViewModelFactory_Factory implements Factory<CompanySelectViewModelFactory> {
  private final Provider<LiveData<PagedList<Company>>> companyListProvider;

  private final Provider<CompanyDataSourceFactory> factoryProvider;

  public CompanySelectViewModelFactory_Factory(
      Provider<LiveData<PagedList<Company>>> companyListProvider,
      Provider<CompanyDataSourceFactory> factoryProvider) {
    this.companyListProvider = companyListProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CompanySelectViewModelFactory get() {
    return provideInstance(companyListProvider, factoryProvider);
  }

  public static CompanySelectViewModelFactory provideInstance(
      Provider<LiveData<PagedList<Company>>> companyListProvider,
      Provider<CompanyDataSourceFactory> factoryProvider) {
    // The LiveData object itself is handed over, not the list it currently holds. The new factory
    // therefore gets the holder rather than a snapshot of its contents.
    return new CompanySelectViewModelFactory(companyListProvider.get(), factoryProvider.get());
  }

  public static CompanySelectViewModelFactory_Factory create(
      Provider<LiveData<PagedList<Company>>> companyListProvider,
      Provider<CompanyDataSourceFactory> factoryProvider) {
    return new CompanySelectViewModelFactory_Factory(companyListProvider, factoryProvider);
  }

  public static CompanySelectViewModelFactory newCompanySelectViewModelFactory(
      LiveData<PagedList<Company>> companyList, CompanyDataSourceFactory factory) {
    return new CompanySelectViewModelFactory(companyList, factory);
  }
}
