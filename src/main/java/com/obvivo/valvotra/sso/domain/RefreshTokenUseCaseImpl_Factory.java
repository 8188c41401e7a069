/*
 * Builds RefreshTokenUseCaseImpl objects for Dagger around an OnboardingApi. The constructor and
 * create only keep the provider. get and provideInstance ask it for the API on each call and
 * construct a fresh use case. newRefreshTokenUseCaseImpl takes an API instance directly.
 */
package com.obvivo.valvotra.sso.domain;

import com.obvivo.valvotra.onboarding.v2.OnboardingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenUseCaseImpl_Factory implements Factory<RefreshTokenUseCaseImpl> {
  private final Provider<OnboardingApi> onboardingApiProvider;

  public RefreshTokenUseCaseImpl_Factory(Provider<OnboardingApi> onboardingApiProvider) {
    this.onboardingApiProvider = onboardingApiProvider;
  }

  @Override
  public RefreshTokenUseCaseImpl get() {
    return provideInstance(onboardingApiProvider);
  }

  public static RefreshTokenUseCaseImpl provideInstance(
      Provider<OnboardingApi> onboardingApiProvider) {
    // No instance is cached, so repeated get calls return distinct objects.
    return new RefreshTokenUseCaseImpl(onboardingApiProvider.get());
  }

  public static RefreshTokenUseCaseImpl_Factory create(
      Provider<OnboardingApi> onboardingApiProvider) {
    return new RefreshTokenUseCaseImpl_Factory(onboardingApiProvider);
  }

  public static RefreshTokenUseCaseImpl newRefreshTokenUseCaseImpl(OnboardingApi onboardingApi) {
    return new RefreshTokenUseCaseImpl(onboardingApi);
  }
}
