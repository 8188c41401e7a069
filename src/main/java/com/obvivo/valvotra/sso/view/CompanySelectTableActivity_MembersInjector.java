/*
 * Fills five fields of a CompanySelectTableActivity: its view model, its router, and three view
 * slices for the company list, company search and state. injectMembers resolves each provider once
 * per call and passes the value to a matching static setter. The order is view model, company
 * list, router, company search, then state. Each setter is a plain assignment, so the fields hold
 * whatever the providers return, and a second injectMembers call replaces all of them. create and
 * the public constructor take the same five providers in the same order.
 */
package com.obvivo.valvotra.sso.view;

import com.obvivo.valvotra.sso.viewmodel.CompanySelectViewModel;
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.CompanyListViewSlice;
import com.obvivo.valvotra.sso.viewslice.companySearch.CompanySearchViewSlice;
import com.obvivo.valvotra.viewslice.state.StateViewSlice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanySelectTableActivity_MembersInjector implements MembersInjector<CompanySelectTableActivity> {
  private final Provider<CompanySelectViewModel> viewModelProvider;

  private final Provider<CompanyListViewSlice> companyListViewSliceProvider;

  private final Provider<SsoScreenRouter> routerProvider;

  private final Provider<CompanySearchViewSlice> companySearchViewSliceProvider;

  private final Provider<StateViewSlice> stateViewSliceProvider;

  /**
   * All five providers have different types, so passing them in the wrong position fails to
   * compile rather than filling the wrong field.
   */
  public CompanySelectTableActivity_MembersInjector(
      Provider<CompanySelectViewModel> viewModelProvider,
      Provider<CompanyListViewSlice> companyListViewSliceProvider,
      Provider<SsoScreenRouter> routerProvider,
      Provider<CompanySearchViewSlice> companySearchViewSliceProvider,
      Provider<StateViewSlice> stateViewSliceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.companyListViewSliceProvider = companyListViewSliceProvider;
    this.routerProvider = routerProvider;
    this.companySearchViewSliceProvider = companySearchViewSliceProvider;
    this.stateViewSliceProvider = stateViewSliceProvider;
  }

  public static MembersInjector<CompanySelectTableActivity> create(
      Provider<CompanySelectViewModel> viewModelProvider,
      Provider<CompanyListViewSlice> companyListViewSliceProvider,
      Provider<SsoScreenRouter> routerProvider,
      Provider<CompanySearchViewSlice> companySearchViewSliceProvider,
      Provider<StateViewSlice> stateViewSliceProvider) {
    return new CompanySelectTableActivity_MembersInjector(viewModelProvider, companyListViewSliceProvider, routerProvider, companySearchViewSliceProvider, stateViewSliceProvider);
  }

  @Override
  public void injectMembers(CompanySelectTableActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectCompanyListViewSlice(instance, companyListViewSliceProvider.get());
    injectRouter(instance, routerProvider.get());
    injectCompanySearchViewSlice(instance, companySearchViewSliceProvider.get());
    injectStateViewSlice(instance, stateViewSliceProvider.get());
  }

  public static void injectViewModel(CompanySelectTableActivity instance,
      CompanySelectViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCompanyListViewSlice(CompanySelectTableActivity instance,
      CompanyListViewSlice companyListViewSlice) {
    instance.companyListViewSlice = companyListViewSlice;
  }

  public static void injectRouter(CompanySelectTableActivity instance, SsoScreenRouter router) {
    instance.router = router;
  }

  public static void injectCompanySearchViewSlice(CompanySelectTableActivity instance,
      CompanySearchViewSlice companySearchViewSlice) {
    instance.companySearchViewSlice = companySearchViewSlice;
  }

  public static void injectStateViewSlice(CompanySelectTableActivity instance,
      StateViewSlice stateViewSlice) {
    instance.stateViewSlice = stateViewSlice;
  }
}
