/*
 * Supplies an OnboardingApi by fetching a Retrofit from its provider and handing it to
 * LassoOnboardingModule.provideApi. get(), provideInstance and proxyProvideApi form one chain, and
 * create is the static way to build the factory.
 */
package com.obvivo.valvotra.onboarding.v2.di;

import com.obvivo.valvotra.onboarding.v2.OnboardingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LassoOnboardingModule_ProvideApiFactory implements Factory<OnboardingApi> {
  private final LassoOnboardingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LassoOnboardingModule_ProvideApiFactory(LassoOnboardingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnboardingApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static OnboardingApi provideInstance(LassoOnboardingModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideApi(module, retrofitProvider.get());
  }

  public static LassoOnboardingModule_ProvideApiFactory create(LassoOnboardingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LassoOnboardingModule_ProvideApiFactory(module, retrofitProvider);
  }

  public static OnboardingApi proxyProvideApi(LassoOnboardingModule instance,
      Retrofit retrofit) {
    // If provideApi returns null, checkNotNull throws a NullPointerException with this message, so
    // null is never passed on to dependents.
    return Preconditions.checkNotNull(instance.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
