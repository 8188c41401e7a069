/*
 * Supplies a SecureRandom from LassoOnboardingModule.provideSecureRandom. That method takes no
 * inputs, so the factory keeps only the module, and get() runs provideInstance and then
 * proxyProvideSecureRandom.
 */
package com.obvivo.valvotra.onboarding.v2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.SecureRandom;

public final class LassoOnboardingModule_ProvideSecureRandomFactory implements Factory<SecureRandom> {
  private final LassoOnboardingModule module;

  public LassoOnboardingModule_ProvideSecureRandomFactory(LassoOnboardingModule module) {
    this.module = module;
  }

  @Override
  public SecureRandom get() {
    return provideInstance(module);
  }

  public static SecureRandom provideInstance(LassoOnboardingModule module) {
    // Each get() calls the module again. Whether the same SecureRandom is shared depends on
    // provideSecureRandom or on the scope around this factory.
    return proxyProvideSecureRandom(module);
  }

  public static LassoOnboardingModule_ProvideSecureRandomFactory create(
      LassoOnboardingModule module) {
    return new LassoOnboardingModule_ProvideSecureRandomFactory(module);
  }

  public static SecureRandom proxyProvideSecureRandom(LassoOnboardingModule instance) {
    return Preconditions.checkNotNull(instance.provideSecureRandom(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
