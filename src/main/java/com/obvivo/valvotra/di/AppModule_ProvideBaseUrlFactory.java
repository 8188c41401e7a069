/*
 * Dagger factory that gets the base URL by pulling SharedPreferences from its provider and passing
 * them to AppModule.provideBaseUrl. get() delegates to provideInstance, which resolves the
 * provider and calls proxyProvideBaseUrl. Nothing is cached here, so each get() reads the
 * preferences anew, and create() only wraps the module and provider without resolving anything.
 */
package com.obvivo.valvotra.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBaseUrlFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideBaseUrlFactory(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, sharedPreferencesProvider);
  }

  public static String provideInstance(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return proxyProvideBaseUrl(module, sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideBaseUrlFactory create(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideBaseUrlFactory(module, sharedPreferencesProvider);
  }

  public static String proxyProvideBaseUrl(AppModule instance, SharedPreferences sharedPreferences) {
    // If provideBaseUrl returned null, checkNotNull would throw NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideBaseUrl(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
