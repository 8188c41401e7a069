/*
 * Fills a LoginPasswordActivity's view model, router and password view slice from three providers.
 * injectMembers resolves the providers in that order and passes each value to its static setter.
 * The setters can also be called alone to assign a single field. Nothing is checked for null here,
 * so a provider that returns null leaves the matching field null.
 */
package com.obvivo.valvotra.sso.view;

import com.obvivo.valvotra.sso.viewmodel.PasswordViewModel;
import com.obvivo.valvotra.sso.viewslice.passwordViewSlice.PasswordViewSlice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPasswordActivity_MembersInjector implements MembersInjector<LoginPasswordActivity> {
  private final Provider<PasswordViewModel> viewModelProvider;

  private final Provider<SsoScreenRouter> routerProvider;

  private final Provider<PasswordViewSlice> passwordViewSliceProvider;

  public LoginPasswordActivity_MembersInjector(Provider<PasswordViewModel> viewModelProvider,
      Provider<SsoScreenRouter> routerProvider,
      Provider<PasswordViewSlice> passwordViewSliceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.passwordViewSliceProvider = passwordViewSliceProvider;
  }

  public static MembersInjector<LoginPasswordActivity> create(
      Provider<PasswordViewModel> viewModelProvider, Provider<SsoScreenRouter> routerProvider,
      Provider<PasswordViewSlice> passwordViewSliceProvider) {
    return new LoginPasswordActivity_MembersInjector(viewModelProvider, routerProvider, passwordViewSliceProvider);
  }

  @Override
  public void injectMembers(LoginPasswordActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
    injectPasswordViewSlice(instance, passwordViewSliceProvider.get());
  }

  public static void injectViewModel(LoginPasswordActivity instance, PasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(LoginPasswordActivity instance, SsoScreenRouter router) {
    instance.router = router;
  }

  public static void injectPasswordViewSlice(LoginPasswordActivity instance,
      PasswordViewSlice passwordViewSlice) {
    // This is a direct assignment to a field that must be reachable from this package.
    instance.passwordViewSlice = passwordViewSlice;
  }
}
