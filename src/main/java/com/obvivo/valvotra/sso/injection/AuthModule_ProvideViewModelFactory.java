/*
 * Supplies an AuthViewModel by resolving both the AuthActivity and the AuthViewModelFactory from
 * their providers and passing them to the module's provideViewModel. The module decides how the
 * two are combined. Each get() resolves both dependencies again and calls the module again, and no
 * view model is kept here.
 */
package com.obvivo.valvotra.sso.injection;

import com.obvivo.valvotra.sso.view.AuthActivity;
import com.obvivo.valvotra.sso.viewmodel.AuthViewModel;
import com.obvivo.valvotra.sso.viewmodel.AuthViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideViewModelFactory implements Factory<AuthViewModel> {
  private final AuthModule module;

  private final Provider<AuthActivity> activityProvider;

  private final Provider<AuthViewModelFactory> factoryProvider;

  public AuthModule_ProvideViewModelFactory(AuthModule module,
      Provider<AuthActivity> activityProvider, Provider<AuthViewModelFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AuthViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static AuthViewModel provideInstance(AuthModule module,
      Provider<AuthActivity> activityProvider, Provider<AuthViewModelFactory> factoryProvider) {
    // Java evaluates arguments left to right, so the activity provider is queried before the
    // factory provider. A failure in the activity provider therefore means the factory provider is
    // never called.
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static AuthModule_ProvideViewModelFactory create(AuthModule module,
      Provider<AuthActivity> activityProvider, Provider<AuthViewModelFactory> factoryProvider) {
    return new AuthModule_ProvideViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static AuthViewModel proxyProvideViewModel(AuthModule module, AuthActivity activity,
      AuthViewModelFactory factory) {
    // A null view model from the module causes a NullPointerException with this message here.
    return Preconditions.checkNotNull(module.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
