/*
 * Turns the Application binding into a Lifecycle through AppModule.provideLifecycle. get()
 * forwards to provideInstance, which calls applicationProvider.get() once per request and passes
 * the result to the proxy, where a null Lifecycle is rejected.
 */
package com.obvivo.valvotra.di;

import android.app.Application;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLifecycleFactory implements Factory<Lifecycle> {
  private final AppModule module;

  /**
   * Kept as a Provider rather than an Application, so the Application is looked up only when a
   * Lifecycle is requested, not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideLifecycleFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Lifecycle get() {
    return provideInstance(module, applicationProvider);
  }

  public static Lifecycle provideInstance(AppModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideLifecycle(module, applicationProvider.get());
  }

  public static AppModule_ProvideLifecycleFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideLifecycleFactory(module, applicationProvider);
  }

  public static Lifecycle proxyProvideLifecycle(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideLifecycle(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
