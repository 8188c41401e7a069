/*
 * Builds PostOauthUseCaseImpl objects for Dagger from an OnboardingApi and a Callable that yields
 * a String token. get and provideInstance resolve both providers on each call and pass the results
 * to the constructor. newPostOauthUseCaseImpl takes the two values directly.
 */
package com.obvivo.valvotra.sso.domain;

import com.obvivo.valvotra.onboarding.v2.OnboardingApi;

import dagger.internal.Factory;

import java.util.concurrent.Callable;

import javax.inject.Provider;

public final class PostOauthUseCaseImpl_Factory implements Factory<PostOauthUseCaseImpl> {
  private final Provider<OnboardingApi> onboardingApiProvider;

  /**
   * Yields the Callable object, not its String: no token is fetched here, since call is never
   * invoked in this factory.
   */
  private final Provider<Callable<String>> firebaseTokenProvider;

  public PostOauthUseCaseImpl_Factory(Provider<OnboardingApi> onboardingApiProvider,
      Provider<Callable<String>> firebaseTokenProvider) {
    this.onboardingApiProvider = onboardingApiProvider;
    this.firebaseTokenProvider = firebaseTokenProvider;
  }

  @Override
  public PostOauthUseCaseImpl get() {
    return provideInstance(onboardingApiProvider, firebaseTokenProvider);
  }

  public static PostOauthUseCaseImpl provideInstance(
      Provider<OnboardingApi> onboardingApiProvider,
      Provider<Callable<String>> firebaseTokenProvider) {
    return new PostOauthUseCaseImpl(onboardingApiProvider.get(), firebaseTokenProvider.get());
  }

  public static PostOauthUseCaseImpl_Factory create(
      Provider<OnboardingApi> onboardingApiProvider,
      Provider<Callable<String>> firebaseTokenProvider) {
    return new PostOauthUseCaseImpl_Factory(onboardingApiProvider, firebaseTokenProvider);
  }

  public static PostOauthUseCaseImpl newPostOauthUseCaseImpl(OnboardingApi onboardingApi,
      Callable<String> firebaseToken) {
    return new PostOauthUseCaseImpl(onboardingApi, firebaseToken);
  }
}
