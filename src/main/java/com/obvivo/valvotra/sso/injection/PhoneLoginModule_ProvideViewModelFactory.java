/*
 * Supplies a PhoneLoginViewModel from the module's provideViewModel, giving it the
 * PhoneLoginActivity and the PhoneLoginViewModelFactory taken from their providers. The module and
 * both providers are captured at construction, but the providers are only queried in
 * provideInstance. Every get() resolves both dependencies again and calls the module again, and no
 * view model is kept here.
 */
package com.obvivo.valvotra.sso.injection;

import com.obvivo.valvotra.sso.view.PhoneLoginActivity;
import com.obvivo.valvotra.sso.viewmodel.PhoneLoginViewModel;
import com.obvivo.valvotra.sso.viewmodel.PhoneLoginViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneLoginModule_ProvideViewModelFactory implements Factory<PhoneLoginViewModel> {
  private final PhoneLoginModule module;

  private final Provider<PhoneLoginActivity> activityProvider;

  private final Provider<PhoneLoginViewModelFactory> factoryProvider;

  public PhoneLoginModule_ProvideViewModelFactory(PhoneLoginModule module,
      Provider<PhoneLoginActivity> activityProvider,
      Provider<PhoneLoginViewModelFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PhoneLoginViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static PhoneLoginViewModel provideInstance(PhoneLoginModule module,
      Provider<PhoneLoginActivity> activityProvider,
      Provider<PhoneLoginViewModelFactory> factoryProvider) {
    // Arguments are evaluated left to right, so the activity is obtained before the view-model
    // factory. If the activity provider throws, the factory provider is not called.
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, storing both providers unresolved.
   */
  public static PhoneLoginModule_ProvideViewModelFactory create(PhoneLoginModule module,
      Provider<PhoneLoginActivity> activityProvider,
      Provider<PhoneLoginViewModelFactory> factoryProvider) {
    return new PhoneLoginModule_ProvideViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static PhoneLoginViewModel proxyProvideViewModel(PhoneLoginModule module,
      PhoneLoginActivity activity, PhoneLoginViewModelFactory factory) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so injection fails at this point.
    return Preconditions.checkNotNull(module.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
