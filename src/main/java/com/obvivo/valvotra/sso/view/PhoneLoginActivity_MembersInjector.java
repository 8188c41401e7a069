/*
 * Sets a PhoneLoginActivity's view model and router from two providers. On each injectMembers
 * call, the providers are resolved in that order, view model then router. Their values go to
 * static setters that can also be used alone, and a second call replaces both fields with fresh
 * provider results.
 */
package com.obvivo.valvotra.sso.view;

import com.obvivo.valvotra.sso.viewmodel.PhoneLoginViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneLoginActivity_MembersInjector implements MembersInjector<PhoneLoginActivity> {
  private final Provider<PhoneLoginViewModel> viewModelProvider;

  private final Provider<SsoScreenRouter> routerProvider;

  public PhoneLoginActivity_MembersInjector(Provider<PhoneLoginViewModel> viewModelProvider,
      Provider<SsoScreenRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<PhoneLoginActivity> create(
      Provider<PhoneLoginViewModel> viewModelProvider, Provider<SsoScreenRouter> routerProvider) {
    return new PhoneLoginActivity_MembersInjector(viewModelProvider, routerProvider);
  }

  @Override
  public void injectMembers(PhoneLoginActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectViewModel(PhoneLoginActivity instance, PhoneLoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(PhoneLoginActivity instance, SsoScreenRouter router) {
    // The router is stored as given, so a null from the provider would leave the field null.
    instance.router = router;
  }
}
