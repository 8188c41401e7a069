/*
 * Supplies the UsernameViewSlice interface to Dagger by passing a UsernameViewSliceImpl, taken
 * from its provider, to the module's provideUsernameViewSlice. The module chooses which object
 * stands for the interface. This class fetches the implementation on each get(), forwards it and
 * refuses a null answer from the module.
 */
package com.obvivo.valvotra.sso.viewslice.usernameViewSlice.injection;

import com.obvivo.valvotra.sso.viewslice.usernameViewSlice.UsernameViewSlice;
import com.obvivo.valvotra.sso.viewslice.usernameViewSlice.UsernameViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsernameViewSliceModule_ProvideUsernameViewSliceFactory implements Factory<UsernameViewSlice> {
  private final UsernameViewSliceModule module;

  private final Provider<UsernameViewSliceImpl> viewSliceProvider;

  public UsernameViewSliceModule_ProvideUsernameViewSliceFactory(UsernameViewSliceModule module,
      Provider<UsernameViewSliceImpl> viewSliceProvider) {
    this.module = module;
    this.viewSliceProvider = viewSliceProvider;
  }

  @Override
  public UsernameViewSlice get() {
    return provideInstance(module, viewSliceProvider);
  }

  public static UsernameViewSlice provideInstance(UsernameViewSliceModule module,
      Provider<UsernameViewSliceImpl> viewSliceProvider) {
    // The implementation is obtained first, then handed to the module; a new one is requested per
    // call.
    return proxyProvideUsernameViewSlice(module, viewSliceProvider.get());
  }

  public static UsernameViewSliceModule_ProvideUsernameViewSliceFactory create(
      UsernameViewSliceModule module, Provider<UsernameViewSliceImpl> viewSliceProvider) {
    return new UsernameViewSliceModule_ProvideUsernameViewSliceFactory(module, viewSliceProvider);
  }

  public static UsernameViewSlice proxyProvideUsernameViewSlice(UsernameViewSliceModule instance,
      UsernameViewSliceImpl viewSlice) {
    // A null return from provideUsernameViewSlice makes checkNotNull throw NullPointerException
    // with this message rather than returning null.
    return Preconditions.checkNotNull(instance.provideUsernameViewSlice(viewSlice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
