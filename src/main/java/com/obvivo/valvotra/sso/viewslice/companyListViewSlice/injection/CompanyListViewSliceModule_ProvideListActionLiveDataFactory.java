/*
 * Supplies the MutableLiveData<CompanyListViewSlice.Action> binding by calling
 * CompanyListViewSliceModule.provideListActionLiveData. That method takes no arguments, so the
 * factory holds only the module and needs no providers. get() goes through provideInstance to
 * proxyProvideListActionLiveData, which calls the module and rejects null.
 */
package com.obvivo.valvotra.sso.viewslice.companyListViewSlice.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.CompanyListViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyListViewSliceModule_ProvideListActionLiveDataFactory implements Factory<MutableLiveData<CompanyListViewSlice.Action>> {
  private final CompanyListViewSliceModule module;

  public CompanyListViewSliceModule_ProvideListActionLiveDataFactory(
      CompanyListViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<CompanyListViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<CompanyListViewSlice.Action> provideInstance(
      CompanyListViewSliceModule module) {
    // Whether repeated calls yield one shared LiveData or separate ones is decided by the module
    // method alone, since this class keeps no instance.
    return proxyProvideListActionLiveData(module);
  }

  public static CompanyListViewSliceModule_ProvideListActionLiveDataFactory create(
      CompanyListViewSliceModule module) {
    return new CompanyListViewSliceModule_ProvideListActionLiveDataFactory(module);
  }

  public static MutableLiveData<CompanyListViewSlice.Action> proxyProvideListActionLiveData(
      CompanyListViewSliceModule instance) {
    return Preconditions.checkNotNull(instance.provideListActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
