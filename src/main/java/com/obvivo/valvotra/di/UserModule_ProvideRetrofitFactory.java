/*
 * Builds a Retrofit instance from a base URL string, a Gson object and an OkHttpClient, each taken
 * from its provider when get() runs. get() forwards to provideInstance, which resolves the three
 * and calls proxyProvideRetrofit. That method passes them to the module's provideRetrofit and
 * rejects a null result. No Retrofit is kept by this class.
 */
package com.obvivo.valvotra.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UserModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final UserModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public UserModule_ProvideRetrofitFactory(UserModule module, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideInstance(UserModule module, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Providers are called left to right: base URL, then Gson, then OkHttpClient. An exception
    // from an earlier provider stops the rest.
    return proxyProvideRetrofit(module, baseUrlProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static UserModule_ProvideRetrofitFactory create(UserModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new UserModule_ProvideRetrofitFactory(module, baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(UserModule instance, String baseUrl, Gson gson,
      OkHttpClient okHttpClient) {
    // checkNotNull converts a null Retrofit from the module into NullPointerException.
    return Preconditions.checkNotNull(instance.provideRetrofit(baseUrl, gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
