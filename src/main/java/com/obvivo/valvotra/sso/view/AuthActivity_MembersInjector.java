/*
 * Sets the viewModel and router fields of an AuthActivity from two providers. injectMembers
 * resolves each provider and hands the value to a static setter, view model first and router
 * second. The static setters let other code assign a single field without building this class.
 */
package com.obvivo.valvotra.sso.view;

import com.obvivo.valvotra.sso.viewmodel.AuthViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<AuthViewModel> viewModelProvider;

  private final Provider<SsoScreenRouter> routerProvider;

  public AuthActivity_MembersInjector(Provider<AuthViewModel> viewModelProvider,
      Provider<SsoScreenRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<AuthActivity> create(Provider<AuthViewModel> viewModelProvider,
      Provider<SsoScreenRouter> routerProvider) {
    return new AuthActivity_MembersInjector(viewModelProvider, routerProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectViewModel(AuthActivity instance, AuthViewModel viewModel) {
    // This is a plain field assignment, so the field must be reachable from this package, and it
    // is overwritten if injection runs twice.
    instance.viewModel = viewModel;
  }

  public static void injectRouter(AuthActivity instance, SsoScreenRouter router) {
    instance.router = router;
  }
}
