/*
 * Supplies a LiveData of PagedList<Company> by taking a CompanyDataSourceFactory from its provider
 * and passing it to the module's provideCompanyList. Every get() calls the provider and the module
 * again. Whether different consumers share one LiveData is therefore up to the module or the
 * graph, not this class.
 */
package com.obvivo.valvotra.sso.injection;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obvivo.valvotra.sso.datasource.CompanyDataSourceFactory;
import com.obvivo.valvotra.sso.model.Company;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanySelectTableModule_ProvideCompanyListFactory implements Factory<LiveData<PagedList<Company>>> {
  private final CompanySelectTableModule module;

  private final Provider<CompanyDataSourceFactory> factoryProvider;

  public CompanySelectTableModule_ProvideCompanyListFactory(CompanySelectTableModule module,
      Provider<CompanyDataSourceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LiveData<PagedList<Company>> get() {
    return provideInstance(module, factoryProvider);
  }

  public static LiveData<PagedList<Company>> provideInstance(CompanySelectTableModule module,
      Provider<CompanyDataSourceFactory> factoryProvider) {
    // The data source factory is resolved only at this point, so constructing this class does not
    // create one.
    return proxyProvideCompanyList(module, factoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the provider unresolved.
   */
  public static CompanySelectTableModule_ProvideCompanyListFactory create(
      CompanySelectTableModule module, Provider<CompanyDataSourceFactory> factoryProvider) {
    return new CompanySelectTableModule_ProvideCompanyListFactory(module, factoryProvider);
  }

  public static LiveData<PagedList<Company>> proxyProvideCompanyList(
      CompanySelectTableModule module, CompanyDataSourceFactory factory) {
    // A null list from the module stops here with a NullPointerException carrying this message
    // rather than handing null to an observer.
    return Preconditions.checkNotNull(module.provideCompanyList(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
