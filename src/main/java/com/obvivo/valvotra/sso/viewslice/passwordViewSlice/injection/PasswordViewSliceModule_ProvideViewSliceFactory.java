/*
 * Supplies the PasswordViewSlice interface to Dagger by handing a PasswordViewSliceImpl from its
 * provider to the module's provideViewSlice. The module decides which object is returned for the
 * interface. This class only fetches the implementation, forwards it and rejects a null result.
 */
package com.obvivo.valvotra.sso.viewslice.passwordViewSlice.injection;

import com.obvivo.valvotra.sso.viewslice.passwordViewSlice.PasswordViewSlice;
import com.obvivo.valvotra.sso.viewslice.passwordViewSlice.PasswordViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordViewSliceModule_ProvideViewSliceFactory implements Factory<PasswordViewSlice> {
  private final PasswordViewSliceModule module;

  private final Provider<PasswordViewSliceImpl> viewSliceProvider;

  public PasswordViewSliceModule_ProvideViewSliceFactory(PasswordViewSliceModule module,
      Provider<PasswordViewSliceImpl> viewSliceProvider) {
    this.module = module;
    this.viewSliceProvider = viewSliceProvider;
  }

  @Override
  public PasswordViewSlice get() {
    return provideInstance(module, viewSliceProvider);
  }

  public static PasswordViewSlice provideInstance(PasswordViewSliceModule module,
      Provider<PasswordViewSliceImpl> viewSliceProvider) {
    // The implementation is fetched before the module is called, once for every get().
    return proxyProvideViewSlice(module, viewSliceProvider.get());
  }

  public static PasswordViewSliceModule_ProvideViewSliceFactory create(
      PasswordViewSliceModule module, Provider<PasswordViewSliceImpl> viewSliceProvider) {
    return new PasswordViewSliceModule_ProvideViewSliceFactory(module, viewSliceProvider);
  }

  public static PasswordViewSlice proxyProvideViewSlice(PasswordViewSliceModule instance,
      PasswordViewSliceImpl viewSlice) {
    // Throws NullPointerException with this message if provideViewSlice returns null, so a null
    // view slice is never handed out.
    return Preconditions.checkNotNull(instance.provideViewSlice(viewSlice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
