/*
 * Gives the dependency graph a ValvotraPrintManager through a chain of three calls: get(), the
 * static provideInstance and the static proxy.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.dockdrawer.injection.ValvotraPrintManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ValvotraPrintManager, which needs no other binding. Each get() calls
 * providePrintManager again.
 */
public final class AppModule_ProvidePrintManagerFactory implements Factory<ValvotraPrintManager> {
  /**
   * The only state in this class; the constructor sets it once and it is never replaced.
   */
  private final AppModule module;

  public AppModule_ProvidePrintManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ValvotraPrintManager get() {
    return provideInstance(module);
  }

  public static ValvotraPrintManager provideInstance(AppModule module) {
    return proxyProvidePrintManager(module);
  }

  public static AppModule_ProvidePrintManagerFactory create(AppModule module) {
    return new AppModule_ProvidePrintManagerFactory(module);
  }

  /**
   * Throws NullPointerException if providePrintManager returns null, so consumers never receive a
   * missing print manager.
   */
  public static ValvotraPrintManager proxyProvidePrintManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.providePrintManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
