/*
 * Supplies an OkHttpClient by reading a String from its provider and passing it as headerAppId to
 * LassoOnboardingModule.provideOkHttpClient. get() goes through provideInstance, which resolves
 * the string, and then proxyProvideOkHttpClient, which calls the module and checks the result.
 */
package com.obvivo.valvotra.onboarding.v2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LassoOnboardingModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final LassoOnboardingModule module;

  /**
   * Read on every get(), so if the provider returns a different string, the new client is built
   * with that string.
   */
  private final Provider<String> headerAppIdProvider;

  public LassoOnboardingModule_ProvideOkHttpClientFactory(LassoOnboardingModule module,
      Provider<String> headerAppIdProvider) {
    this.module = module;
    this.headerAppIdProvider = headerAppIdProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, headerAppIdProvider);
  }

  public static OkHttpClient provideInstance(LassoOnboardingModule module,
      Provider<String> headerAppIdProvider) {
    return proxyProvideOkHttpClient(module, headerAppIdProvider.get());
  }

  public static LassoOnboardingModule_ProvideOkHttpClientFactory create(LassoOnboardingModule module,
      Provider<String> headerAppIdProvider) {
    return new LassoOnboardingModule_ProvideOkHttpClientFactory(module, headerAppIdProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(LassoOnboardingModule instance,
      String headerAppId) {
    // A null client fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(headerAppId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
