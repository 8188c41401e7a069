/*
 * Supplies a String from AppModule.provideTimeZoneString, needing only the module.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTimeZoneStringFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideTimeZoneStringFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  /**
   * get() and outside callers both end up here, so the module method runs once per request.
   */
  public static String provideInstance(AppModule module) {
    return proxyProvideTimeZoneString(module);
  }

  public static AppModule_ProvideTimeZoneStringFactory create(AppModule module) {
    return new AppModule_ProvideTimeZoneStringFactory(module);
  }

  /**
   * Only null is rejected here; any other String is returned unchanged, whatever its content.
   */
  public static String proxyProvideTimeZoneString(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideTimeZoneString(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
