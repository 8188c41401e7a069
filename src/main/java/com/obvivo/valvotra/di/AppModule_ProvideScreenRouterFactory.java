/*
 * Supplies the ScreenRouter from AppModule.provideScreenRouter, which takes no arguments.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.base.ScreenRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideScreenRouterFactory implements Factory<ScreenRouter> {
  /**
   * Set once by the constructor, which create calls, and read by get() on every request.
   */
  private final AppModule module;

  public AppModule_ProvideScreenRouterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ScreenRouter get() {
    return provideInstance(module);
  }

  public static ScreenRouter provideInstance(AppModule module) {
    return proxyProvideScreenRouter(module);
  }

  public static AppModule_ProvideScreenRouterFactory create(AppModule module) {
    return new AppModule_ProvideScreenRouterFactory(module);
  }

  /**
   * Static so callers can get a checked ScreenRouter straight from a module instance. A null
   * result throws NullPointerException with the message below.
   */
  public static ScreenRouter proxyProvideScreenRouter(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideScreenRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
