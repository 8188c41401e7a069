/*
 * Supplies the SettingsViewSlice interface by resolving a SettingsViewSliceImpl and passing it to
 * SettingsViewSliceModule.provideSettingsViewSlice. Each get() runs provideInstance, which pulls
 * the implementation from its provider and then calls proxyProvideSettingsViewSlice to invoke the
 * module and reject a null result.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.settings.injection;

import com.obvivo.valvotra.dockdrawer.viewslice.settings.SettingsViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.settings.SettingsViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsViewSliceModule_ProvideSettingsViewSliceFactory implements Factory<SettingsViewSlice> {
  private final SettingsViewSliceModule module;

  /**
   * Queried once per get(). Whether successive requests share one implementation is up to this
   * provider.
   */
  private final Provider<SettingsViewSliceImpl> settingsViewSliceProvider;

  public SettingsViewSliceModule_ProvideSettingsViewSliceFactory(SettingsViewSliceModule module,
      Provider<SettingsViewSliceImpl> settingsViewSliceProvider) {
    this.module = module;
    this.settingsViewSliceProvider = settingsViewSliceProvider;
  }

  @Override
  public SettingsViewSlice get() {
    return provideInstance(module, settingsViewSliceProvider);
  }

  public static SettingsViewSlice provideInstance(SettingsViewSliceModule module,
      Provider<SettingsViewSliceImpl> settingsViewSliceProvider) {
    // The implementation must be resolved before the module call, because it is that method's
    // argument.
    return proxyProvideSettingsViewSlice(module, settingsViewSliceProvider.get());
  }

  public static SettingsViewSliceModule_ProvideSettingsViewSliceFactory create(
      SettingsViewSliceModule module,
      Provider<SettingsViewSliceImpl> settingsViewSliceProvider) {
    return new SettingsViewSliceModule_ProvideSettingsViewSliceFactory(module, settingsViewSliceProvider);
  }

  public static SettingsViewSlice proxyProvideSettingsViewSlice(SettingsViewSliceModule instance,
      SettingsViewSliceImpl settingsViewSlice) {
    // A null returned by the module is turned into a NullPointerException with this message, so
    // callers never hold a null settings slice.
    return Preconditions.checkNotNull(instance.provideSettingsViewSlice(settingsViewSlice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
