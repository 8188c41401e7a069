/*
 * Supplies a Map<Integer, String> from LassoOnboardingModule.provideMutableMap. That module method
 * takes no inputs, so the factory holds only the module. get() calls straight through
 * provideInstance and proxyProvideMutableMap.
 */
package com.obvivo.valvotra.onboarding.v2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class LassoOnboardingModule_ProvideMutableMapFactory implements Factory<Map<Integer, String>> {
  private final LassoOnboardingModule module;

  public LassoOnboardingModule_ProvideMutableMapFactory(LassoOnboardingModule module) {
    this.module = module;
  }

  @Override
  public Map<Integer, String> get() {
    return provideInstance(module);
  }

  public static Map<Integer, String> provideInstance(LassoOnboardingModule module) {
    // No caching: each get() returns whatever provideMutableMap returns on that call.
    return proxyProvideMutableMap(module);
  }

  public static LassoOnboardingModule_ProvideMutableMapFactory create(
      LassoOnboardingModule module) {
    return new LassoOnboardingModule_ProvideMutableMapFactory(module);
  }

  public static Map<Integer, String> proxyProvideMutableMap(LassoOnboardingModule instance) {
    return Preconditions.checkNotNull(instance.provideMutableMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
