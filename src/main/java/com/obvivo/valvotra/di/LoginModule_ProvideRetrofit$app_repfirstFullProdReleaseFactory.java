/*
 * Assembles the Retrofit instance for the login graph from three inputs: a base URL string, a Gson
 * and an OkHttpClient, each taken from its own provider when get() runs. The values go to
 * LoginModule.provideRetrofit$app_repfirstFullProdRelease, and its result must be non-null. The
 * factory caches nothing, so each get() resolves all three providers and calls the module again.
 */
package com.obvivo.valvotra.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LoginModule_ProvideRetrofit$app_repfirstFullProdReleaseFactory implements Factory<Retrofit> {
  private final LoginModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LoginModule_ProvideRetrofit$app_repfirstFullProdReleaseFactory(LoginModule module,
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

  public static Retrofit provideInstance(LoginModule module, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Java evaluates arguments left to right, so the base URL is fetched first, then Gson, then
    // the OkHttpClient; a provider that throws stops the later ones from running.
    return proxyProvideRetrofit$app_repfirstFullProdRelease(module, baseUrlProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static LoginModule_ProvideRetrofit$app_repfirstFullProdReleaseFactory create(
      LoginModule module, Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LoginModule_ProvideRetrofit$app_repfirstFullProdReleaseFactory(module, baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit$app_repfirstFullProdRelease(LoginModule instance,
      String baseUrl, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRetrofit$app_repfirstFullProdRelease(baseUrl, gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
