/*
 * Creates PasswordViewSliceImpl objects for Dagger from a MutableLiveData of
 * PasswordViewSlice.Action. The instance form keeps a provider and pulls a LiveData from it on
 * every get(). create() wraps a provider into such a factory, and newPasswordViewSliceImpl builds
 * directly from a LiveData already in hand.
 */
package com.obvivo.valvotra.sso.viewslice.passwordViewSlice;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordViewSliceImpl_Factory implements Factory<PasswordViewSliceImpl> {
  private final Provider<MutableLiveData<PasswordViewSlice.Action>> liveDataProvider;

  public PasswordViewSliceImpl_Factory(
      Provider<MutableLiveData<PasswordViewSlice.Action>> liveDataProvider) {
    this.liveDataProvider = liveDataProvider;
  }

  @Override
  public PasswordViewSliceImpl get() {
    return provideInstance(liveDataProvider);
  }

  public static PasswordViewSliceImpl provideInstance(
      Provider<MutableLiveData<PasswordViewSlice.Action>> liveDataProvider) {
    // The provider is asked once per build and nothing is cached here, so each new instance gets
    // whatever LiveData the provider yields at that moment.
    return new PasswordViewSliceImpl(liveDataProvider.get());
  }

  public static PasswordViewSliceImpl_Factory create(
      Provider<MutableLiveData<PasswordViewSlice.Action>> liveDataProvider) {
    return new PasswordViewSliceImpl_Factory(liveDataProvider);
  }

  public static PasswordViewSliceImpl newPasswordViewSliceImpl(
      MutableLiveData<PasswordViewSlice.Action> liveData) {
    return new PasswordViewSliceImpl(liveData);
  }
}
