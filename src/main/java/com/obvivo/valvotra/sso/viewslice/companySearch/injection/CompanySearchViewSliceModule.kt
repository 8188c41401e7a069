/*
 * Dagger bindings that hand out CompanySearchViewSliceImpl as CompanySearchViewSlice and supply
 * the action LiveData it is built with.
 */
package com.obvivo.valvotra.sso.viewslice.companySearch.injection

import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.viewslice.companySearch.CompanySearchViewSlice
import com.obvivo.valvotra.sso.viewslice.companySearch.CompanySearchViewSliceImpl

import dagger.Module
import dagger.Provides

@Module
class CompanySearchViewSliceModule {
  @Provides
  @PerActivity
  fun provideActionLiveData(): MutableLiveData<CompanySearchViewSlice.Action> = MutableLiveData()

  @Provides
  fun provideViewSlice(viewSlice: CompanySearchViewSliceImpl): CompanySearchViewSlice {
    return viewSlice
  }
}
