/*
 * Builds CompanyAdapterImpl objects for Dagger from a single provider of
 * MutableLiveData<CompanyListViewSlice.Action>, the same action type the list view slice is built
 * with. get() delegates to provideInstance, which asks the provider for a value and passes it to
 * the constructor. create wraps a provider for a component, and newCompanyAdapterImpl takes the
 * LiveData directly.
 */
package com.obvivo.valvotra.sso.viewslice.companyListViewSlice.adapter;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.CompanyListViewSlice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyAdapterImpl_Factory implements Factory<CompanyAdapterImpl> {
  private final Provider<MutableLiveData<CompanyListViewSlice.Action>> actionLiveDataProvider;

  public CompanyAdapterImpl_Factory(
      Provider<MutableLiveData<CompanyListViewSlice.Action>> actionLiveDataProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
  }

  @Override
  public CompanyAdapterImpl get() {
    return provideInstance(actionLiveDataProvider);
  }

  public static CompanyAdapterImpl provideInstance(
      Provider<MutableLiveData<CompanyListViewSlice.Action>> actionLiveDataProvider) {
    // A new adapter is made on every call, and the provider is asked again each time.
    return new CompanyAdapterImpl(actionLiveDataProvider.get());
  }

  public static CompanyAdapterImpl_Factory create(
      Provider<MutableLiveData<CompanyListViewSlice.Action>> actionLiveDataProvider) {
    return new CompanyAdapterImpl_Factory(actionLiveDataProvider);
  }

  public static CompanyAdapterImpl newCompanyAdapterImpl(
      MutableLiveData<CompanyListViewSlice.Action> actionLiveData) {
    return new CompanyAdapterImpl(actionLiveData);
  }
}
