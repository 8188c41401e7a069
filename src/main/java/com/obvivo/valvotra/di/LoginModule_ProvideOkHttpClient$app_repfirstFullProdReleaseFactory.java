/*
 * Yields the OkHttpClient for the login graph: get() reads a header app id string from its
 * provider and passes it to LoginModule.provideOkHttpClient$app_repfirstFullProdRelease. No client
 * is stored, so every get() asks the module again.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LoginModule_ProvideOkHttpClient$app_repfirstFullProdReleaseFactory implements Factory<OkHttpClient> {
  private final LoginModule module;

  private final Provider<String> headerAppIdProvider;

  public LoginModule_ProvideOkHttpClient$app_repfirstFullProdReleaseFactory(LoginModule module,
      Provider<String> headerAppIdProvider) {
    this.module = module;
    this.headerAppIdProvider = headerAppIdProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, headerAppIdProvider);
  }

  public static OkHttpClient provideInstance(LoginModule module,
      Provider<String> headerAppIdProvider) {
    // Only the returned client is null-checked; the app id string goes to the module unchecked, so
    // a null id from the provider is passed through unchanged.
    return proxyProvideOkHttpClient$app_repfirstFullProdRelease(module, headerAppIdProvider.get());
  }

  public static LoginModule_ProvideOkHttpClient$app_repfirstFullProdReleaseFactory create(
      LoginModule module, Provider<String> headerAppIdProvider) {
    return new LoginModule_ProvideOkHttpClient$app_repfirstFullProdReleaseFactory(module, headerAppIdProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient$app_repfirstFullProdRelease(LoginModule instance,
      String headerAppId) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient$app_repfirstFullProdRelease(headerAppId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
