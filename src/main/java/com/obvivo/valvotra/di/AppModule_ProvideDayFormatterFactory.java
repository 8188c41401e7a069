/*
 * Dagger factory that forwards get() through provideInstance and proxyProvideDayFormatter to
 * AppModule.provideDayFormatter, the weekday-name pattern. There is no caching, so every call
 * builds another formatter.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class AppModule_ProvideDayFormatterFactory implements Factory<SimpleDateFormat> {
  private final AppModule module;

  public AppModule_ProvideDayFormatterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideInstance(module);
  }

  public static SimpleDateFormat provideInstance(AppModule module) {
    return proxyProvideDayFormatter(module);
  }

  public static AppModule_ProvideDayFormatterFactory create(AppModule module) {
    return new AppModule_ProvideDayFormatterFactory(module);
  }

  public static SimpleDateFormat proxyProvideDayFormatter(AppModule instance) {
    // The module always constructs a new SimpleDateFormat, so this null check has no failing case.
    return Preconditions.checkNotNull(
        instance.provideDayFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
