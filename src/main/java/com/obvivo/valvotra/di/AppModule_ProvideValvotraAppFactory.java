/*
 * Links the Application binding to a ValvotraApp binding through AppModule.provideValvotraApp. A
 * request goes to get(), then to provideInstance, which resolves the Application, then to the
 * proxy.
 */
package com.obvivo.valvotra.di;

import android.app.Application;

import com.obvivo.valvotra.ValvotraApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ValvotraApp by passing the Application binding to provideValvotraApp on each get(). Nothing
 * is cached here.
 */
public final class AppModule_ProvideValvotraAppFactory implements Factory<ValvotraApp> {
  private final AppModule module;

  /**
   * Held unresolved, because applicationProvider.get() runs inside provideInstance; the
   * Application is looked up only when a ValvotraApp is requested.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideValvotraAppFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ValvotraApp get() {
    return provideInstance(module, applicationProvider);
  }

  /**
   * Static so a caller with its own module and Application provider can build the value without
   * creating this factory.
   */
  public static ValvotraApp provideInstance(AppModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideValvotraApp(module, applicationProvider.get());
  }

  public static AppModule_ProvideValvotraAppFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideValvotraAppFactory(module, applicationProvider);
  }

  public static ValvotraApp proxyProvideValvotraApp(AppModule instance, Application application) {
    // A null ValvotraApp throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideValvotraApp(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
