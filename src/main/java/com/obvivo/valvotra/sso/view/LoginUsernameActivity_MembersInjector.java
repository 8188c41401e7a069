/*
 * Fills a LoginUsernameActivity's view model, router and username view slice from three providers.
 * injectMembers resolves them in that order and hands each value to a static setter that assigns
 * one field. The setters can be used alone when only one field needs setting. A null from any
 * provider is stored as is, since no setter checks its argument.
 */
package com.obvivo.valvotra.sso.view;

import com.obvivo.valvotra.sso.viewmodel.UsernameViewModel;
import com.obvivo.valvotra.sso.viewslice.usernameViewSlice.UsernameViewSlice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginUsernameActivity_MembersInjector implements MembersInjector<LoginUsernameActivity> {
  private final Provider<UsernameViewModel> viewModelProvider;

  private final Provider<SsoScreenRouter> routerProvider;

  private final Provider<UsernameViewSlice> usernameViewSliceProvider;

  public LoginUsernameActivity_MembersInjector(Provider<UsernameViewModel> viewModelProvider,
      Provider<SsoScreenRouter> routerProvider,
      Provider<UsernameViewSlice> usernameViewSliceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.usernameViewSliceProvider = usernameViewSliceProvider;
  }

  public static MembersInjector<LoginUsernameActivity> create(
      Provider<UsernameViewModel> viewModelProvider, Provider<SsoScreenRouter> routerProvider,
      Provider<UsernameViewSlice> usernameViewSliceProvider) {
    return new LoginUsernameActivity_MembersInjector(viewModelProvider, routerProvider, usernameViewSliceProvider);
  }

  @Override
  public void injectMembers(LoginUsernameActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
    injectUsernameViewSlice(instance, usernameViewSliceProvider.get());
  }

  public static void injectViewModel(LoginUsernameActivity instance, UsernameViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(LoginUsernameActivity instance, SsoScreenRouter router) {
    instance.router = router;
  }

  public static void injectUsernameViewSlice(LoginUsernameActivity instance,
      UsernameViewSlice usernameViewSlice) {
    // Like the other setters, this is a direct assignment, so the field must be reachable from
    // this package.
    instance.usernameViewSlice = usernameViewSlice;
  }
}
