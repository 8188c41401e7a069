/*
 * Produces a String for the dependency graph by calling AppModule.provideHeaderAppId with the
 * Application taken from the injected provider. get() defers to the static provideInstance.
 * provideInstance resolves the Application and hands it to proxyProvideHeaderAppId, which turns a
 * null result into a NullPointerException.
 */
package com.obvivo.valvotra.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHeaderAppIdFactory implements Factory<String> {
  private final AppModule module;

  /**
   * The Application is looked up again on every get(), since nothing here keeps the Application or
   * the resulting String.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideHeaderAppIdFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, applicationProvider);
  }

  public static String provideInstance(AppModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideHeaderAppId(module, applicationProvider.get());
  }

  public static AppModule_ProvideHeaderAppIdFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideHeaderAppIdFactory(module, applicationProvider);
  }

  public static String proxyProvideHeaderAppId(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideHeaderAppId(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
