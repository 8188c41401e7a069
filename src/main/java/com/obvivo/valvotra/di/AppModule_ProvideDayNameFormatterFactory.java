/*
 * Dagger factory that forwards get() through provideInstance and proxyProvideDayNameFormatter to
 * AppModule.provideDayNameFormatter, the unpadded day-of-month pattern. No result is kept, so each
 * call creates a new formatter.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class AppModule_ProvideDayNameFormatterFactory implements Factory<SimpleDateFormat> {
  private final AppModule module;

  public AppModule_ProvideDayNameFormatterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideInstance(module);
  }

  public static SimpleDateFormat provideInstance(AppModule module) {
    return proxyProvideDayNameFormatter(module);
  }

  public static AppModule_ProvideDayNameFormatterFactory create(AppModule module) {
    return new AppModule_ProvideDayNameFormatterFactory(module);
  }

  public static SimpleDateFormat proxyProvideDayNameFormatter(AppModule instance) {
    // This null check cannot fail, since the module method always returns a newly constructed
    // object.
    return Preconditions.checkNotNull(
        instance.provideDayNameFormatter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
