/*
 * Hands out the SimpleDateFormat built by AppModule.provideIsoDateFormatter, with no other binding
 * needed. The static provideInstance and proxy let callers get it without an instance of this
 * factory.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class AppModule_ProvideIsoDateFormatterFactory implements Factory<SimpleDateFormat> {
  private final AppModule module;

  public AppModule_ProvideIsoDateFormatterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideInstance(module);
  }

  public static SimpleDateFormat provideInstance(AppModule module) {
    return proxyProvideIsoDateFormatter(module);
  }

  public static AppModule_ProvideIsoDateFormatterFactory create(AppModule module) {
    return new AppModule_ProvideIsoDateFormatterFactory(module);
  }

  /**
   * A null from the module method becomes a NullPointerException carrying the given message,
   * rather than a null injected into a consumer.
   */
  public static SimpleDateFormat proxyProvideIsoDateFormatter(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideIsoDateFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
