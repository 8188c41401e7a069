/*
 * Supplies PhoneLoginViewModelFactory objects through Dagger's Factory interface from providers of
 * an OnboardingAttempt, an OnboardingApi, an OnboardingPersistence and a CompanyAuth.MobileAuth.
 * The providers are stored unread. get() delegates to provideInstance, which pulls one value from
 * each and constructs a new factory on every call. newPhoneLoginViewModelFactory takes the four
 * values directly, so the two static creation paths differ only in who resolves the dependencies.
 */
package com.obvivo.valvotra.sso.viewmodel;

import com.obvivo.valvotra.onboarding.v2.OnboardingApi;
import com.obvivo.valvotra.onboarding.v2.OnboardingAttempt;
import com.obvivo.valvotra.onboarding.v2.OnboardingPersistence;
import com.obvivo.valvotra.sso.model.CompanyAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneLoginViewModelFactory_Factory implements Factory<PhoneLoginViewModelFactory> {
  private final Provider<OnboardingAttempt> onboardingAttemptProvider;

  private final Provider<OnboardingApi> onboardingAPIProvider;

  private final Provider<OnboardingPersistence> onboardingPersistenceProvider;

  private final Provider<CompanyAuth.MobileAuth> companyProvider;

  public PhoneLoginViewModelFactory_Factory(Provider<OnboardingAttempt> onboardingAttemptProvider,
      Provider<OnboardingApi> onboardingAPIProvider,
      Provider<OnboardingPersistence> onboardingPersistenceProvider,
      Provider<CompanyAuth.MobileAuth> companyProvider) {
    this.onboardingAttemptProvider = onboardingAttemptProvider;
    this.onboardingAPIProvider = onboardingAPIProvider;
    this.onboardingPersistenceProvider = onboardingPersistenceProvider;
    this.companyProvider = companyProvider;
  }

  @Override
  public PhoneLoginViewModelFactory get() {
    // Routing through the static provideInstance keeps one construction path. If the
    // PhoneLoginViewModelFactory constructor gains a parameter, the fields, constructor,
    // provideInstance, create and newPhoneLoginViewModelFactory must all change together.
    return provideInstance(onboardingAttemptProvider, onboardingAPIProvider, onboardingPersistenceProvider, companyProvider);
  }

  public static PhoneLoginViewModelFactory provideInstance(
      Provider<OnboardingAttempt> onboardingAttemptProvider,
      Provider<OnboardingApi> onboardingAPIProvider,
      Provider<OnboardingPersistence> onboardingPersistenceProvider,
      Provider<CompanyAuth.MobileAuth> companyProvider) {
    // Each provider is read once, left to right, and the results are passed in constructor order:
    // attempt, API, persistence, company. A null provider throws a NullPointerException here, not
    // when create stored it.
    return new PhoneLoginViewModelFactory(onboardingAttemptProvider.get(), onboardingAPIProvider.get(), onboardingPersistenceProvider.get(), companyProvider.get());
  }

  public static PhoneLoginViewModelFactory_Factory create(
      Provider<OnboardingAttempt> onboardingAttemptProvider,
      Provider<OnboardingApi> onboardingAPIProvider,
      Provider<OnboardingPersistence> onboardingPersistenceProvider,
      Provider<CompanyAuth.MobileAuth> companyProvider) {
    return new PhoneLoginViewModelFactory_Factory(onboardingAttemptProvider, onboardingAPIProvider, onboardingPersistenceProvider, companyProvider);
  }

  public static PhoneLoginViewModelFactory newPhoneLoginViewModelFactory(
      OnboardingAttempt onboardingAttempt, OnboardingApi onboardingAPI,
      OnboardingPersistence onboardingPersistence, CompanyAuth.MobileAuth company) {
    return new PhoneLoginViewModelFactory(onboardingAttempt, onboardingAPI, onboardingPersistence, company);
  }
}
