/*
 * Creates UsernameViewSliceImpl objects for Dagger from a MutableLiveData of
 * UsernameViewSlice.Action. get() and provideInstance pull the LiveData from the held provider at
 * build time. create() wraps a provider into such a factory, and newUsernameViewSliceImpl skips
 * the provider and takes a LiveData directly.
 */
package com.obvivo.valvotra.sso.viewslice.usernameViewSlice;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsernameViewSliceImpl_Factory implements Factory<UsernameViewSliceImpl> {
  private final Provider<MutableLiveData<UsernameViewSlice.Action>> liveDataProvider;

  public UsernameViewSliceImpl_Factory(
      Provider<MutableLiveData<UsernameViewSlice.Action>> liveDataProvider) {
    this.liveDataProvider = liveDataProvider;
  }

  @Override
  public UsernameViewSliceImpl get() {
    return provideInstance(liveDataProvider);
  }

  public static UsernameViewSliceImpl provideInstance(
      Provider<MutableLiveData<UsernameViewSlice.Action>> liveDataProvider) {
    // The provider is asked on every build and nothing is kept, so two get() calls return two
    // separate UsernameViewSliceImpl objects.
    return new UsernameViewSliceImpl(liveDataProvider.get());
  }

  public static UsernameViewSliceImpl_Factory create(
      Provider<MutableLiveData<UsernameViewSlice.Action>> liveDataProvider) {
    return new UsernameViewSliceImpl_Factory(liveDataProvider);
  }

  public static UsernameViewSliceImpl newUsernameViewSliceImpl(
      MutableLiveData<UsernameViewSlice.Action> liveData) {
    return new UsernameViewSliceImpl(liveData);
  }
}
