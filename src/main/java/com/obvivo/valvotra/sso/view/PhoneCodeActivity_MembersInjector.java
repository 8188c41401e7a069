/*
 * Sets a PhoneCodeActivity's view model and router from two providers. On each call, injectMembers
 * resolves the view model provider first and then the router provider. Each value is assigned
 * through a static setter that other code can also call on its own. Repeated calls overwrite both
 * fields.
 */
package com.obvivo.valvotra.sso.view;

import com.obvivo.valvotra.sso.viewmodel.PhoneCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneCodeActivity_MembersInjector implements MembersInjector<PhoneCodeActivity> {
  private final Provider<PhoneCodeViewModel> viewModelProvider;

  private final Provider<SsoScreenRouter> routerProvider;

  public PhoneCodeActivity_MembersInjector(Provider<PhoneCodeViewModel> viewModelProvider,
      Provider<SsoScreenRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<PhoneCodeActivity> create(
      Provider<PhoneCodeViewModel> viewModelProvider, Provider<SsoScreenRouter> routerProvider) {
    return new PhoneCodeActivity_MembersInjector(viewModelProvider, routerProvider);
  }

  @Override
  public void injectMembers(PhoneCodeActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectViewModel(PhoneCodeActivity instance, PhoneCodeViewModel viewModel) {
    // This is a direct assignment with no null check, and it needs the field to be reachable from
    // this package.
    instance.viewModel = viewModel;
  }

  public static void injectRouter(PhoneCodeActivity instance, SsoScreenRouter router) {
    instance.router = router;
  }
}
