/*
 * Builds UnscheduledPunchViewSliceImpl objects for Dagger, each wired to a MutableLiveData of
 * UnscheduledPunchViewSlice.Action that is drawn from liveDataProvider when the object is
 * constructed. get and provideInstance ask the provider on each call.
 * newUnscheduledPunchViewSliceImpl takes a LiveData that the caller already holds.
 */
package com.obvivo.valvotra.schedule.viewslice.unscheduledPunch;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnscheduledPunchViewSliceImpl_Factory implements Factory<UnscheduledPunchViewSliceImpl> {
  private final Provider<MutableLiveData<UnscheduledPunchViewSlice.Action>> liveDataProvider;

  public UnscheduledPunchViewSliceImpl_Factory(
      Provider<MutableLiveData<UnscheduledPunchViewSlice.Action>> liveDataProvider) {
    this.liveDataProvider = liveDataProvider;
  }

  @Override
  public UnscheduledPunchViewSliceImpl get() {
    return provideInstance(liveDataProvider);
  }

  public static UnscheduledPunchViewSliceImpl provideInstance(
      Provider<MutableLiveData<UnscheduledPunchViewSlice.Action>> liveDataProvider) {
    // Whether two instances share one LiveData depends on what the provider returns for each get.
    return new UnscheduledPunchViewSliceImpl(liveDataProvider.get());
  }

  public static UnscheduledPunchViewSliceImpl_Factory create(
      Provider<MutableLiveData<UnscheduledPunchViewSlice.Action>> liveDataProvider) {
    return new UnscheduledPunchViewSliceImpl_Factory(liveDataProvider);
  }

  public static UnscheduledPunchViewSliceImpl newUnscheduledPunchViewSliceImpl(
      MutableLiveData<UnscheduledPunchViewSlice.Action> liveData) {
    return new UnscheduledPunchViewSliceImpl(liveData);
  }
}
