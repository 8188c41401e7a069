/*
 * Builds OnboardingSharePrefsPersistence objects for Dagger. get() takes a SharedPreferences from
 * the held provider and passes it to the constructor. The static helpers let callers build a
 * factory, or an instance directly, without going through get().
 */
package com.obvivo.valvotra.onboarding.v2;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingSharePrefsPersistence_Factory implements Factory<OnboardingSharePrefsPersistence> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public OnboardingSharePrefsPersistence_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OnboardingSharePrefsPersistence get() {
    // Each call asks the provider again and builds a new object. Nothing is cached here, so any
    // reuse depends on the provider or a scoped wrapper around this factory.
    return provideInstance(sharedPreferencesProvider);
  }

  public static OnboardingSharePrefsPersistence provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new OnboardingSharePrefsPersistence(sharedPreferencesProvider.get());
  }

  public static OnboardingSharePrefsPersistence_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new OnboardingSharePrefsPersistence_Factory(sharedPreferencesProvider);
  }

  public static OnboardingSharePrefsPersistence newOnboardingSharePrefsPersistence(
      SharedPreferences sharedPreferences) {
    return new OnboardingSharePrefsPersistence(sharedPreferences);
  }
}
