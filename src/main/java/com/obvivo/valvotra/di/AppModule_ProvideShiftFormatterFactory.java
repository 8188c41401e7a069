/*
 * Supplies a SimpleDateFormat from AppModule.provideShiftFormatter, with the module as its sole
 * dependency.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class AppModule_ProvideShiftFormatterFactory implements Factory<SimpleDateFormat> {
  private final AppModule module;

  public AppModule_ProvideShiftFormatterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideInstance(module);
  }

  /**
   * Static so other code can get the value without building a factory.
   */
  public static SimpleDateFormat provideInstance(AppModule module) {
    return proxyProvideShiftFormatter(module);
  }

  public static AppModule_ProvideShiftFormatterFactory create(AppModule module) {
    return new AppModule_ProvideShiftFormatterFactory(module);
  }

  /**
   * No result is kept here, so each get() returns whatever the module method yields on that call,
   * and a null throws NullPointerException.
   */
  public static SimpleDateFormat proxyProvideShiftFormatter(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideShiftFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
