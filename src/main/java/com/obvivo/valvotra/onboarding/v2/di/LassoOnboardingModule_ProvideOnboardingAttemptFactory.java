/*
 * Supplies an OnboardingAttempt that LassoOnboardingModule.provideOnboardingAttempt builds from an
 * OnboardingSharePrefsPersistence. get() resolves the persistence through provideInstance and
 * hands it to proxyProvideOnboardingAttempt, which calls the module and rejects a null result.
 * create wraps a module and a provider into a factory.
 */
package com.obvivo.valvotra.onboarding.v2.di;

import com.obvivo.valvotra.onboarding.v2.OnboardingAttempt;
import com.obvivo.valvotra.onboarding.v2.OnboardingSharePrefsPersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LassoOnboardingModule_ProvideOnboardingAttemptFactory implements Factory<OnboardingAttempt> {
  private final LassoOnboardingModule module;

  private final Provider<OnboardingSharePrefsPersistence> persistenceProvider;

  public LassoOnboardingModule_ProvideOnboardingAttemptFactory(LassoOnboardingModule module,
      Provider<OnboardingSharePrefsPersistence> persistenceProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public OnboardingAttempt get() {
    return provideInstance(module, persistenceProvider);
  }

  public static OnboardingAttempt provideInstance(LassoOnboardingModule module,
      Provider<OnboardingSharePrefsPersistence> persistenceProvider) {
    // The persistence is fetched before the module method runs. If building it fails, the failure
    // surfaces here and provideOnboardingAttempt is never called.
    return proxyProvideOnboardingAttempt(module, persistenceProvider.get());
  }

  public static LassoOnboardingModule_ProvideOnboardingAttemptFactory create(
      LassoOnboardingModule module,
      Provider<OnboardingSharePrefsPersistence> persistenceProvider) {
    return new LassoOnboardingModule_ProvideOnboardingAttemptFactory(module, persistenceProvider);
  }

  public static OnboardingAttempt proxyProvideOnboardingAttempt(LassoOnboardingModule instance,
      OnboardingSharePrefsPersistence persistence) {
    return Preconditions.checkNotNull(instance.provideOnboardingAttempt(persistence), "Cannot return null from a non-@Nullable @Provides method");
  }
}
