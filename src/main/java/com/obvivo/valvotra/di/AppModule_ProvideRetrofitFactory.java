/*
 * Builds a Retrofit binding from AppModule.provideRetrofit using two upstream bindings, a base URL
 * String and an OkHttpClient. Both providers are asked for a value on every get(), base URL first.
 * The results go to the proxy, which forbids a null Retrofit.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  /**
   * Any Provider<String> is accepted here, and whoever calls create or the constructor decides
   * which String arrives as the base URL.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideRetrofitFactory(AppModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, baseUrlProvider, okHttpClientProvider);
  }

  public static Retrofit provideInstance(AppModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // If okHttpClientProvider is the OkHttpClient factory in this package, each call here also
    // resolves a header app ID and asks the module for a new client.
    return proxyProvideRetrofit(module, baseUrlProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(AppModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideRetrofitFactory(module, baseUrlProvider, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(AppModule instance, String baseUrl,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofit(baseUrl, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
