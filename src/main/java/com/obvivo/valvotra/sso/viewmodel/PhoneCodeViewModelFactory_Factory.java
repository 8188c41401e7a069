/*
 * Supplies PhoneCodeViewModelFactory objects through Dagger's Factory interface from providers of
 * an OnboardingAttempt, an OnboardingApi, a Callable<String> and a CompanyAuth.MobileAuth. The
 * constructor and create only keep the providers. get() hands them to provideInstance, which reads
 * each one once and builds a new factory. newPhoneCodeViewModelFactory accepts the four values
 * already resolved.
 */
package com.obvivo.valvotra.sso.viewmodel;

import com.obvivo.valvotra.onboarding.v2.OnboardingApi;
import com.obvivo.valvotra.onboarding.v2.OnboardingAttempt;
import com.obvivo.valvotra.sso.model.CompanyAuth;

import dagger.internal.Factory;

import java.util.concurrent.Callable;

import javax.inject.Provider;

public final class PhoneCodeViewModelFactory_Factory implements Factory<PhoneCodeViewModelFactory> {
  private final Provider<OnboardingAttempt> onboardingAttemptProvider;

  private final Provider<OnboardingApi> onboardingAPIProvider;

  /**
   * Provides the Callable, not its String. get() on this provider returns the task without running
   * it, so no token is computed while the factory is built. Any exception from call() surfaces
   * later, wherever the Callable is invoked.
   */
  private final Provider<Callable<String>> firebaseTokenProvider;

  private final Provider<CompanyAuth.MobileAuth> companyProvider;

  public PhoneCodeViewModelFactory_Factory(Provider<OnboardingAttempt> onboardingAttemptProvider,
      Provider<OnboardingApi> onboardingAPIProvider,
      Provider<Callable<String>> firebaseTokenProvider,
      Provider<CompanyAuth.MobileAuth> companyProvider) {
    this.onboardingAttemptProvider = onboardingAttemptProvider;
    this.onboardingAPIProvider = onboardingAPIProvider;
    this.firebaseTokenProvider = firebaseTokenProvider;
    this.companyProvider = companyProvider;
  }

  @Override
  public PhoneCodeViewModelFactory get() {
    return provideInstance(onboardingAttemptProvider, onboardingAPIProvider, firebaseTokenProvider, companyProvider);
  }

  public static PhoneCodeViewModelFactory provideInstance(
      Provider<OnboardingAttempt> onboardingAttemptProvider,
      Provider<OnboardingApi> onboardingAPIProvider,
      Provider<Callable<String>> firebaseTokenProvider,
      Provider<CompanyAuth.MobileAuth> companyProvider) {
    // Resolution order is attempt, API, token callable, then company, and each provider is asked
    // once per get() call.
    return new PhoneCodeViewModelFactory(onboardingAttemptProvider.get(), onboardingAPIProvider.get(), firebaseTokenProvider.get(), companyProvider.get());
  }

  public static PhoneCodeViewModelFactory_Factory create(
      Provider<OnboardingAttempt> onboardingAttemptProvider,
      Provider<OnboardingApi> onboardingAPIProvider,
      Provider<Callable<String>> firebaseTokenProvider,
      Provider<CompanyAuth.MobileAuth> companyProvider) {
    // No provider is read here; resolution waits until get().
    return new PhoneCodeViewModelFactory_Factory(onboardingAttemptProvider, onboardingAPIProvider, firebaseTokenProvider, companyProvider);
  }

  public static PhoneCodeViewModelFactory newPhoneCodeViewModelFactory(
      OnboardingAttempt onboardingAttempt, OnboardingApi onboardingAPI,
      Callable<String> firebaseToken, CompanyAuth.MobileAuth company) {
    return new PhoneCodeViewModelFactory(onboardingAttempt, onboardingAPI, firebaseToken, company);
  }
}
