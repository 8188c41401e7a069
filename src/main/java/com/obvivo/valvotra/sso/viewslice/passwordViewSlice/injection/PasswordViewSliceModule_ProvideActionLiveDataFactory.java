/*
 * Supplies the MutableLiveData of PasswordViewSlice.Action to Dagger by calling
 * provideActionLiveData on the held PasswordViewSliceModule. get(), provideInstance and
 * proxyProvideActionLiveData form one chain that passes the module along, and create() builds the
 * factory around a module.
 */
package com.obvivo.valvotra.sso.viewslice.passwordViewSlice.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.sso.viewslice.passwordViewSlice.PasswordViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordViewSliceModule_ProvideActionLiveDataFactory implements Factory<MutableLiveData<PasswordViewSlice.Action>> {
  private final PasswordViewSliceModule module;

  public PasswordViewSliceModule_ProvideActionLiveDataFactory(PasswordViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<PasswordViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<PasswordViewSlice.Action> provideInstance(PasswordViewSliceModule module) {
    return proxyProvideActionLiveData(module);
  }

  public static PasswordViewSliceModule_ProvideActionLiveDataFactory create(
      PasswordViewSliceModule module) {
    return new PasswordViewSliceModule_ProvideActionLiveDataFactory(module);
  }

  public static MutableLiveData<PasswordViewSlice.Action> proxyProvideActionLiveData(
      PasswordViewSliceModule instance) {
    // A null result from the module is not passed on: checkNotNull throws a NullPointerException
    // carrying this message instead.
    return Preconditions.checkNotNull(instance.provideActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
