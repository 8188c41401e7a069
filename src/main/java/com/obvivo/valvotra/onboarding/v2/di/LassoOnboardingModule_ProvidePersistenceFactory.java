/*
 * Supplies the OnboardingPersistence interface by passing a SharedPreferences from its provider to
 * LassoOnboardingModule.providePersistence. get() calls provideInstance, which resolves the
 * preferences, then proxyProvidePersistence, which calls the module and checks the result for
 * null. create builds the factory from a module and a provider.
 */
package com.obvivo.valvotra.onboarding.v2.di;

import android.content.SharedPreferences;

import com.obvivo.valvotra.onboarding.v2.OnboardingPersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LassoOnboardingModule_ProvidePersistenceFactory implements Factory<OnboardingPersistence> {
  private final LassoOnboardingModule module;

  /**
   * Same SharedPreferences type that OnboardingSharePrefsPersistence_Factory reads. Which instance
   * each one receives is decided by the providers passed in.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LassoOnboardingModule_ProvidePersistenceFactory(LassoOnboardingModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OnboardingPersistence get() {
    return provideInstance(module, sharedPreferencesProvider);
  }

  public static OnboardingPersistence provideInstance(LassoOnboardingModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return proxyProvidePersistence(module, sharedPreferencesProvider.get());
  }

  public static LassoOnboardingModule_ProvidePersistenceFactory create(
      LassoOnboardingModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LassoOnboardingModule_ProvidePersistenceFactory(module, sharedPreferencesProvider);
  }

  public static OnboardingPersistence proxyProvidePersistence(LassoOnboardingModule instance,
      SharedPreferences sharedPreferences) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNull(instance.providePersistence(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
