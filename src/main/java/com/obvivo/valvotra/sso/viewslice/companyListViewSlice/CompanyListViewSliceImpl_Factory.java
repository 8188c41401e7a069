/*
 * Builds CompanyListViewSliceImpl objects for Dagger from three providers: one for a
 * MutableLiveData of CompanyListViewSlice.Action, one for a LinearLayoutManager and one for a
 * CompanyAdapter. A component keeps the factory made by create and calls get(), which hands the
 * stored providers to provideInstance. newCompanyListViewSliceImpl skips providers and takes
 * values already in hand. Nothing is cached here, so each get() builds a new view slice.
 */
package com.obvivo.valvotra.sso.viewslice.companyListViewSlice;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.adapter.CompanyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyListViewSliceImpl_Factory implements Factory<CompanyListViewSliceImpl> {
  private final Provider<MutableLiveData<CompanyListViewSlice.Action>> actionLiveDataProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<CompanyAdapter> adapterProvider;

  public CompanyListViewSliceImpl_Factory(
      Provider<MutableLiveData<CompanyListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<CompanyAdapter> adapterProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public CompanyListViewSliceImpl get() {
    return provideInstance(actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  public static CompanyListViewSliceImpl provideInstance(
      Provider<MutableLiveData<CompanyListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<CompanyAdapter> adapterProvider) {
    // Java evaluates arguments left to right, so the action LiveData is requested first, then the
    // layout manager, then the adapter. Whether two view slices share any of these objects depends
    // on how each provider is bound.
    return new CompanyListViewSliceImpl(actionLiveDataProvider.get(), layoutManagerProvider.get(), adapterProvider.get());
  }

  public static CompanyListViewSliceImpl_Factory create(
      Provider<MutableLiveData<CompanyListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<CompanyAdapter> adapterProvider) {
    return new CompanyListViewSliceImpl_Factory(actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  public static CompanyListViewSliceImpl newCompanyListViewSliceImpl(
      MutableLiveData<CompanyListViewSlice.Action> actionLiveData,
      LinearLayoutManager layoutManager, CompanyAdapter adapter) {
    return new CompanyListViewSliceImpl(actionLiveData, layoutManager, adapter);
  }
}
