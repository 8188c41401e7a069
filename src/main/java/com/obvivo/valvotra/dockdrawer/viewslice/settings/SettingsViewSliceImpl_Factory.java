/*
 * Builds SettingsViewSliceImpl objects around a settings action MutableLiveData. Each get() asks
 * the provider once and wraps the result in a new slice. The newSettingsViewSliceImpl helper takes
 * a ready LiveData instead of a provider.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.settings;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewSliceImpl_Factory implements Factory<SettingsViewSliceImpl> {
  private final Provider<MutableLiveData<SettingsViewSlice.Action>> actionLiveDataProvider;

  /**
   * The provider is only kept here; it is not resolved until a slice is requested.
   */
  public SettingsViewSliceImpl_Factory(
      Provider<MutableLiveData<SettingsViewSlice.Action>> actionLiveDataProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
  }

  @Override
  public SettingsViewSliceImpl get() {
    return provideInstance(actionLiveDataProvider);
  }

  public static SettingsViewSliceImpl provideInstance(
      Provider<MutableLiveData<SettingsViewSlice.Action>> actionLiveDataProvider) {
    // Every call constructs a separate slice, while the LiveData may be shared if the provider
    // reuses one.
    return new SettingsViewSliceImpl(actionLiveDataProvider.get());
  }

  public static SettingsViewSliceImpl_Factory create(
      Provider<MutableLiveData<SettingsViewSlice.Action>> actionLiveDataProvider) {
    return new SettingsViewSliceImpl_Factory(actionLiveDataProvider);
  }

  public static SettingsViewSliceImpl newSettingsViewSliceImpl(
      MutableLiveData<SettingsViewSlice.Action> actionLiveData) {
    return new SettingsViewSliceImpl(actionLiveData);
  }
}
