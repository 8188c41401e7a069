/*
 * Produces the settings action MutableLiveData by calling
 * SettingsViewSliceModule.provideSettingsActionLiveData. Each request travels from get() through
 * provideInstance to proxyProvideSettingsActionLiveData, which calls the module and checks the
 * result.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.settings.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.dockdrawer.viewslice.settings.SettingsViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsViewSliceModule_ProvideSettingsActionLiveDataFactory implements Factory<MutableLiveData<SettingsViewSlice.Action>> {
  /**
   * Held for the factory's lifetime and called again on each request; this factory caches nothing.
   */
  private final SettingsViewSliceModule module;

  public SettingsViewSliceModule_ProvideSettingsActionLiveDataFactory(
      SettingsViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<SettingsViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<SettingsViewSlice.Action> provideInstance(
      SettingsViewSliceModule module) {
    return proxyProvideSettingsActionLiveData(module);
  }

  public static SettingsViewSliceModule_ProvideSettingsActionLiveDataFactory create(
      SettingsViewSliceModule module) {
    return new SettingsViewSliceModule_ProvideSettingsActionLiveDataFactory(module);
  }

  public static MutableLiveData<SettingsViewSlice.Action> proxyProvideSettingsActionLiveData(
      SettingsViewSliceModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // consumers of the LiveData can assume it is present.
    return Preconditions.checkNotNull(instance.provideSettingsActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
