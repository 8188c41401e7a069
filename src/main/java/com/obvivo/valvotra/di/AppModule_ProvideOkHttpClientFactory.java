/*
 * Builds the OkHttpClient binding by passing the header app ID String to
 * AppModule.provideOkHttpClient. The String comes from a Provider<String>, so this factory depends
 * on a String binding. Its output type matches the OkHttpClient provider that the Retrofit
 * factories in this package accept.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<String> headerAppIdProvider;

  public AppModule_ProvideOkHttpClientFactory(AppModule module,
      Provider<String> headerAppIdProvider) {
    this.module = module;
    this.headerAppIdProvider = headerAppIdProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, headerAppIdProvider);
  }

  public static OkHttpClient provideInstance(AppModule module,
      Provider<String> headerAppIdProvider) {
    // The header value is resolved on each call before the module method runs, so if that lookup
    // throws, no client is built.
    return proxyProvideOkHttpClient(module, headerAppIdProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(AppModule module,
      Provider<String> headerAppIdProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, headerAppIdProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(AppModule instance, String headerAppId) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(headerAppId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
