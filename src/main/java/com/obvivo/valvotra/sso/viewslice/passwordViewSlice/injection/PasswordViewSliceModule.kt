/*
 * Dagger bindings that hand out PasswordViewSliceImpl as PasswordViewSlice and supply its action
 * LiveData.
 */
package com.obvivo.valvotra.sso.viewslice.passwordViewSlice.injection

import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.sso.viewslice.passwordViewSlice.PasswordViewSlice
import com.obvivo.valvotra.sso.viewslice.passwordViewSlice.PasswordViewSliceImpl

import dagger.Module
import dagger.Provides

@Module
class PasswordViewSliceModule {
  /**
   * Unscoped, so each request gets a new LiveData. Observers must reach the slice's instance
   * through its action property.
   */
  @Provides
  fun provideActionLiveData(): MutableLiveData<PasswordViewSlice.Action> = MutableLiveData()

  @Provides
  fun provideViewSlice(viewSlice: PasswordViewSliceImpl): PasswordViewSlice {
    return viewSlice
  }
}
