/*
 * Supplies the MutableLiveData<CompanySearchViewSlice.Action> binding from
 * CompanySearchViewSliceModule.provideActionLiveData. That method takes no arguments, so only the
 * module is stored. get() runs through provideInstance to proxyProvideActionLiveData, which calls
 * the module and checks the result.
 */
package com.obvivo.valvotra.sso.viewslice.companySearch.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.sso.viewslice.companySearch.CompanySearchViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanySearchViewSliceModule_ProvideActionLiveDataFactory implements Factory<MutableLiveData<CompanySearchViewSlice.Action>> {
  private final CompanySearchViewSliceModule module;

  public CompanySearchViewSliceModule_ProvideActionLiveDataFactory(
      CompanySearchViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<CompanySearchViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<CompanySearchViewSlice.Action> provideInstance(
      CompanySearchViewSliceModule module) {
    return proxyProvideActionLiveData(module);
  }

  public static CompanySearchViewSliceModule_ProvideActionLiveDataFactory create(
      CompanySearchViewSliceModule module) {
    return new CompanySearchViewSliceModule_ProvideActionLiveDataFactory(module);
  }

  public static MutableLiveData<CompanySearchViewSlice.Action> proxyProvideActionLiveData(
      CompanySearchViewSliceModule instance) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if
    // provideActionLiveData returns null, so a null LiveData never leaves this factory.
    return Preconditions.checkNotNull(instance.provideActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
