/*
 * Exposes the module's provideMenuActionLiveData result as a Dagger Factory for the
 * MutableLiveData that carries UnscheduledPunchViewSlice.Action values. get, provideInstance and
 * proxyProvideMenuActionLiveData form one chain, so each path calls the module method once and
 * checks its result.
 */
package com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.UnscheduledPunchViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnscheduledPunchViewSliceModule_ProvideMenuActionLiveDataFactory implements Factory<MutableLiveData<UnscheduledPunchViewSlice.Action>> {
  /**
   * Module whose provideMenuActionLiveData runs on every get call.
   */
  private final UnscheduledPunchViewSliceModule module;

  public UnscheduledPunchViewSliceModule_ProvideMenuActionLiveDataFactory(
      UnscheduledPunchViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<UnscheduledPunchViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<UnscheduledPunchViewSlice.Action> provideInstance(
      UnscheduledPunchViewSliceModule module) {
    return proxyProvideMenuActionLiveData(module);
  }

  public static UnscheduledPunchViewSliceModule_ProvideMenuActionLiveDataFactory create(
      UnscheduledPunchViewSliceModule module) {
    return new UnscheduledPunchViewSliceModule_ProvideMenuActionLiveDataFactory(module);
  }

  public static MutableLiveData<UnscheduledPunchViewSlice.Action> proxyProvideMenuActionLiveData(
      UnscheduledPunchViewSliceModule instance) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // the view slice.
    return Preconditions.checkNotNull(
        instance.provideMenuActionLiveData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
