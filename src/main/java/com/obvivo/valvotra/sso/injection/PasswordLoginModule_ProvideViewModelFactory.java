/*
 * Supplies a PasswordViewModel by resolving the LoginPasswordActivity and the
 * PasswordViewModelFactory from their providers and passing them to the module's provideViewModel.
 * The module instance and both providers are fixed at construction. Resolution happens on each
 * get(), so the providers and the module are called again every time and no view model is kept
 * here.
 */
package com.obvivo.valvotra.sso.injection;

import com.obvivo.valvotra.sso.view.LoginPasswordActivity;
import com.obvivo.valvotra.sso.viewmodel.PasswordViewModel;
import com.obvivo.valvotra.sso.viewmodel.PasswordViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordLoginModule_ProvideViewModelFactory implements Factory<PasswordViewModel> {
  private final PasswordLoginModule module;

  private final Provider<LoginPasswordActivity> activityProvider;

  private final Provider<PasswordViewModelFactory> factoryProvider;

  public PasswordLoginModule_ProvideViewModelFactory(PasswordLoginModule module,
      Provider<LoginPasswordActivity> activityProvider,
      Provider<PasswordViewModelFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PasswordViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static PasswordViewModel provideInstance(PasswordLoginModule module,
      Provider<LoginPasswordActivity> activityProvider,
      Provider<PasswordViewModelFactory> factoryProvider) {
    // Resolves the activity before the factory because Java evaluates arguments left to right,
    // then hands both to the proxy method.
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. Nothing is resolved until get() runs.
   */
  public static PasswordLoginModule_ProvideViewModelFactory create(PasswordLoginModule module,
      Provider<LoginPasswordActivity> activityProvider,
      Provider<PasswordViewModelFactory> factoryProvider) {
    return new PasswordLoginModule_ProvideViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static PasswordViewModel proxyProvideViewModel(PasswordLoginModule module,
      LoginPasswordActivity activity, PasswordViewModelFactory factory) {
    // A null from the module fails here with a NullPointerException carrying this message instead
    // of reaching the injected field.
    return Preconditions.checkNotNull(module.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
