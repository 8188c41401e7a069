/*
 * Builds PostUsernameUseCaseImpl objects for Dagger from an OnboardingApi and a Callable that
 * yields a String token. get and provideInstance resolve both providers afresh on every call and
 * pass the results to the constructor. newPostUsernameUseCaseImpl takes both values directly.
 */
package com.obvivo.valvotra.sso.domain;

import com.obvivo.valvotra.onboarding.v2.OnboardingApi;

import dagger.internal.Factory;

import java.util.concurrent.Callable;

import javax.inject.Provider;

public final class PostUsernameUseCaseImpl_Factory implements Factory<PostUsernameUseCaseImpl> {
  private final Provider<OnboardingApi> onboardingApiProvider;

  /**
   * Provides the Callable object; this factory never invokes it, so no token string is obtained
   * while building.
   */
  private final Provider<Callable<String>> firebaseTokenProvider;

  public PostUsernameUseCaseImpl_Factory(Provider<OnboardingApi> onboardingApiProvider,
      Provider<Callable<String>> firebaseTokenProvider) {
    this.onboardingApiProvider = onboardingApiProvider;
    this.firebaseTokenProvider = firebaseTokenProvider;
  }

  @Override
  public PostUsernameUseCaseImpl get() {
    return provideInstance(onboardingApiProvider, firebaseTokenProvider);
  }

  public static PostUsernameUseCaseImpl provideInstance(
      Provider<OnboardingApi> onboardingApiProvider,
      Provider<Callable<String>> firebaseTokenProvider) {
    // A new use case is created on every call; nothing is cached here.
    return new PostUsernameUseCaseImpl(onboardingApiProvider.get(), firebaseTokenProvider.get());
  }

  public static PostUsernameUseCaseImpl_Factory create(
      Provider<OnboardingApi> onboardingApiProvider,
      Provider<Callable<String>> firebaseTokenProvider) {
    return new PostUsernameUseCaseImpl_Factory(onboardingApiProvider, firebaseTokenProvider);
  }

  public static PostUsernameUseCaseImpl newPostUsernameUseCaseImpl(OnboardingApi onboardingApi,
      Callable<String> firebaseToken) {
    return new PostUsernameUseCaseImpl(onboardingApi, firebaseToken);
  }
}
