/*
 * Supplies the MutableLiveData of UsernameViewSlice.Action to Dagger by calling
 * provideActionLiveData on the held UsernameViewSliceModule. get() delegates to provideInstance,
 * which delegates to proxyProvideActionLiveData, each passing the same module along. create()
 * builds the factory around a module.
 */
package com.obvivo.valvotra.sso.viewslice.usernameViewSlice.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.sso.viewslice.usernameViewSlice.UsernameViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsernameViewSliceModule_ProvideActionLiveDataFactory implements Factory<MutableLiveData<UsernameViewSlice.Action>> {

  private final UsernameViewSliceModule module;

  public UsernameViewSliceModule_ProvideActionLiveDataFactory(UsernameViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<UsernameViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<UsernameViewSlice.Action> provideInstance(UsernameViewSliceModule module) {
    return proxyProvideActionLiveData(module);
  }

  public static UsernameViewSliceModule_ProvideActionLiveDataFactory create(
      UsernameViewSliceModule module) {
    return new UsernameViewSliceModule_ProvideActionLiveDataFactory(module);
  }

  public static MutableLiveData<UsernameViewSlice.Action> proxyProvideActionLiveData(
      UsernameViewSliceModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a null LiveData never reaches the caller.
    return Preconditions.checkNotNull(instance.provideActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
