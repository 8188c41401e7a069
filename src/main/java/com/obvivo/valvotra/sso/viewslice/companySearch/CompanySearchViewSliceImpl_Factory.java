/*
 * Builds CompanySearchViewSliceImpl objects for Dagger from a provider of
 * MutableLiveData<CompanySearchViewSlice.Action>. get() hands the stored provider to
 * provideInstance, which takes a LiveData from it and calls the constructor. create wraps a
 * provider for a component, and newCompanySearchViewSliceImpl takes a ready LiveData without any
 * provider.
 */
package com.obvivo.valvotra.sso.viewslice.companySearch;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanySearchViewSliceImpl_Factory implements Factory<CompanySearchViewSliceImpl> {
  private final Provider<MutableLiveData<CompanySearchViewSlice.Action>> actionLiveDataProvider;

  public CompanySearchViewSliceImpl_Factory(
      Provider<MutableLiveData<CompanySearchViewSlice.Action>> actionLiveDataProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
  }

  @Override
  public CompanySearchViewSliceImpl get() {
    return provideInstance(actionLiveDataProvider);
  }

  public static CompanySearchViewSliceImpl provideInstance(
      Provider<MutableLiveData<CompanySearchViewSlice.Action>> actionLiveDataProvider) {
    // Nothing is cached, so every get() makes a new view slice and asks the provider again for its
    // LiveData.
    return new CompanySearchViewSliceImpl(actionLiveDataProvider.get());
  }

  public static CompanySearchViewSliceImpl_Factory create(
      Provider<MutableLiveData<CompanySearchViewSlice.Action>> actionLiveDataProvider) {
    return new CompanySearchViewSliceImpl_Factory(actionLiveDataProvider);
  }

  public static CompanySearchViewSliceImpl newCompanySearchViewSliceImpl(
      MutableLiveData<CompanySearchViewSlice.Action> actionLiveData) {
    return new CompanySearchViewSliceImpl(actionLiveData);
  }
}
