/*
 * Supplies a Retrofit instance from three inputs: a base URL string, a Gson and an OkHttpClient.
 * Each input is held as its own provider and passed to LassoOnboardingModule.provideRetrofit.
 * get() goes through provideInstance, which resolves all three, and then proxyProvideRetrofit,
 * which calls the module and rejects a null result. create builds the factory from a module and
 * the three providers.
 */
package com.obvivo.valvotra.onboarding.v2.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LassoOnboardingModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final LassoOnboardingModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LassoOnboardingModule_ProvideRetrofitFactory(LassoOnboardingModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideInstance(LassoOnboardingModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Java evaluates arguments left to right, so the base URL is resolved first, then Gson, then
    // the client. An exception from an earlier lookup skips the later ones, and the module is not
    // called.
    return proxyProvideRetrofit(module, baseUrlProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static LassoOnboardingModule_ProvideRetrofitFactory create(LassoOnboardingModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LassoOnboardingModule_ProvideRetrofitFactory(module, baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(LassoOnboardingModule instance, String baseUrl,
      Gson gson, OkHttpClient client) {
    // A null Retrofit from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideRetrofit(baseUrl, gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
