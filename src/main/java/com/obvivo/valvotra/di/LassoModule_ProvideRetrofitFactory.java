/*
 * Supplies the Retrofit binding defined in LassoModule by gathering three inputs from their
 * providers: a base URL String, a Gson and an OkHttpClient. get() forwards to provideInstance,
 * which resolves the providers in that order. It then calls LassoModule.provideRetrofit through
 * the proxy, where a null result throws NullPointerException.
 */
package com.obvivo.valvotra.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LassoModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final LassoModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LassoModule_ProvideRetrofitFactory(LassoModule module, Provider<String> baseUrlProvider,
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

  public static Retrofit provideInstance(LassoModule module, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Each call yields a new Retrofit, because LassoModule.provideRetrofit builds one with
    // Retrofit.Builder every time and nothing is cached here. The arguments are evaluated left to
    // right, so if one provider throws, the later ones are not asked.
    return proxyProvideRetrofit(module, baseUrlProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static LassoModule_ProvideRetrofitFactory create(LassoModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LassoModule_ProvideRetrofitFactory(module, baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(LassoModule instance, String baseUrl, Gson gson,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofit(baseUrl, gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
