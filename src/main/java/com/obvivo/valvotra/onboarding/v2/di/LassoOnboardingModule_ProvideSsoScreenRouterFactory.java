/*
 * Supplies the SsoScreenRouter interface by passing a SsoScreenRouterImpl from its provider to
 * LassoOnboardingModule.provideSsoScreenRouter. get() calls provideInstance, which resolves the
 * implementation, then proxyProvideSsoScreenRouter, which calls the module and turns a null result
 * into a NullPointerException. create builds the factory.
 */
package com.obvivo.valvotra.onboarding.v2.di;

import com.obvivo.valvotra.sso.view.SsoScreenRouter;
import com.obvivo.valvotra.sso.view.SsoScreenRouterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LassoOnboardingModule_ProvideSsoScreenRouterFactory implements Factory<SsoScreenRouter> {
  private final LassoOnboardingModule module;

  /**
   * Resolved once per get() call.
   */
  private final Provider<SsoScreenRouterImpl> screenRouterProvider;

  public LassoOnboardingModule_ProvideSsoScreenRouterFactory(LassoOnboardingModule module,
      Provider<SsoScreenRouterImpl> screenRouterProvider) {
    this.module = module;
    this.screenRouterProvider = screenRouterProvider;
  }

  @Override
  public SsoScreenRouter get() {
    return provideInstance(module, screenRouterProvider);
  }

  public static SsoScreenRouter provideInstance(LassoOnboardingModule module,
      Provider<SsoScreenRouterImpl> screenRouterProvider) {
    // The implementation is built before the module method runs. Any failure in building it
    // therefore surfaces from get() rather than from the module.
    return proxyProvideSsoScreenRouter(module, screenRouterProvider.get());
  }

  public static LassoOnboardingModule_ProvideSsoScreenRouterFactory create(
      LassoOnboardingModule module, Provider<SsoScreenRouterImpl> screenRouterProvider) {
    return new LassoOnboardingModule_ProvideSsoScreenRouterFactory(module, screenRouterProvider);
  }

  public static SsoScreenRouter proxyProvideSsoScreenRouter(LassoOnboardingModule instance,
      SsoScreenRouterImpl screenRouter) {
    return Preconditions.checkNotNull(instance.provideSsoScreenRouter(screenRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
