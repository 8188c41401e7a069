/*
 * Dagger factory whose get() runs through provideInstance and proxyProvideChatHeaderFormat into
 * AppModule.provideChatHeaderFormat. It keeps no cache of its own, so each get() yields a new
 * formatter.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class AppModule_ProvideChatHeaderFormatFactory
    implements Factory<SimpleDateFormat> {
  private final AppModule module;

  public AppModule_ProvideChatHeaderFormatFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideInstance(module);
  }

  public static SimpleDateFormat provideInstance(AppModule module) {
    return proxyProvideChatHeaderFormat(module);
  }

  public static AppModule_ProvideChatHeaderFormatFactory create(AppModule module) {
    return new AppModule_ProvideChatHeaderFormatFactory(module);
  }

  public static SimpleDateFormat proxyProvideChatHeaderFormat(AppModule instance) {
    // The module method always constructs a new SimpleDateFormat, so this null check cannot trip
    // here.
    return Preconditions.checkNotNull(
        instance.provideChatHeaderFormat(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
