/*
 * Dagger factory that passes through provideInstance and proxyProvideFirebaseToken to
 * AppModule.provideFirebaseToken. It has no cache, so each get() calls the module method again.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Callable;

public final class AppModule_ProvideFirebaseTokenFactory implements Factory<Callable<String>> {
  private final AppModule module;

  public AppModule_ProvideFirebaseTokenFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Callable<String> get() {
    return provideInstance(module);
  }

  public static Callable<String> provideInstance(AppModule module) {
    return proxyProvideFirebaseToken(module);
  }

  public static AppModule_ProvideFirebaseTokenFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseTokenFactory(module);
  }

  public static Callable<String> proxyProvideFirebaseToken(AppModule instance) {
    // The check covers the Callable itself, not the token, because a missing token is already
    // turned into an empty string inside the lambda.
    return Preconditions.checkNotNull(
        instance.provideFirebaseToken(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
