/*
 * Sets only the router field of a MultiLoginActivity. injectMembers resolves the single provider
 * on each call and assigns the result through the static injectRouter, which can also be called
 * alone.
 */
package com.obvivo.valvotra.sso.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiLoginActivity_MembersInjector implements MembersInjector<MultiLoginActivity> {
  private final Provider<SsoScreenRouter> routerProvider;

  public MultiLoginActivity_MembersInjector(Provider<SsoScreenRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MultiLoginActivity> create(Provider<SsoScreenRouter> routerProvider) {
    return new MultiLoginActivity_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(MultiLoginActivity instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(MultiLoginActivity instance, SsoScreenRouter router) {
    // The provider's value is stored without a null check.
    instance.router = router;
  }
}
