/*
 * Supplies a SimpleDateFormat from AppModule.provideScheduledBulletinFormatter. The module is the
 * only dependency and nothing is cached.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class AppModule_ProvideScheduledBulletinFormatterFactory implements Factory<SimpleDateFormat> {
  private final AppModule module;

  public AppModule_ProvideScheduledBulletinFormatterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideInstance(module);
  }

  public static SimpleDateFormat provideInstance(AppModule module) {
    return proxyProvideScheduledBulletinFormatter(module);
  }

  public static AppModule_ProvideScheduledBulletinFormatterFactory create(AppModule module) {
    return new AppModule_ProvideScheduledBulletinFormatterFactory(module);
  }

  /**
   * A null formatter throws NullPointerException here. SimpleDateFormat is not thread-safe, so one
   * returned object should not be shared freely across threads. Whether calls return a shared
   * object depends on the module method.
   */
  public static SimpleDateFormat proxyProvideScheduledBulletinFormatter(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideScheduledBulletinFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
