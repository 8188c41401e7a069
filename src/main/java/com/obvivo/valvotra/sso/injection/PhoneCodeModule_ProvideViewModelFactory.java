/*
 * Supplies a PhoneCodeViewModel by resolving the PhoneCodeActivity and the
 * PhoneCodeViewModelFactory from their providers and passing both to the module's
 * provideViewModel. get() delegates to provideInstance, which resolves both dependencies, and then
 * to proxyProvideViewModel, which calls the module and rejects null. Every get() repeats the whole
 * path, and this class holds no result.
 */
package com.obvivo.valvotra.sso.injection;

import com.obvivo.valvotra.sso.view.PhoneCodeActivity;
import com.obvivo.valvotra.sso.viewmodel.PhoneCodeViewModel;
import com.obvivo.valvotra.sso.viewmodel.PhoneCodeViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneCodeModule_ProvideViewModelFactory implements Factory<PhoneCodeViewModel> {
  private final PhoneCodeModule module;

  private final Provider<PhoneCodeActivity> activityProvider;

  private final Provider<PhoneCodeViewModelFactory> factoryProvider;

  public PhoneCodeModule_ProvideViewModelFactory(PhoneCodeModule module,
      Provider<PhoneCodeActivity> activityProvider,
      Provider<PhoneCodeViewModelFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PhoneCodeViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static PhoneCodeViewModel provideInstance(PhoneCodeModule module,
      Provider<PhoneCodeActivity> activityProvider,
      Provider<PhoneCodeViewModelFactory> factoryProvider) {
    // The activity is resolved before the factory, following left-to-right argument order, and
    // both are resolved anew on each call.
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static PhoneCodeModule_ProvideViewModelFactory create(PhoneCodeModule module,
      Provider<PhoneCodeActivity> activityProvider,
      Provider<PhoneCodeViewModelFactory> factoryProvider) {
    return new PhoneCodeModule_ProvideViewModelFactory(module, activityProvider, factoryProvider);
  }

  /**
   * Static so code already holding both dependencies can call the module binding without
   * providers.
   */
  public static PhoneCodeViewModel proxyProvideViewModel(PhoneCodeModule module,
      PhoneCodeActivity activity, PhoneCodeViewModelFactory factory) {
    // If the module returns null, this throws a NullPointerException with the given message rather
    // than passing null on.
    return Preconditions.checkNotNull(module.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
