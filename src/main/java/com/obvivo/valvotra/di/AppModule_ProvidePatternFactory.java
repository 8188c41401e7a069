/*
 * Supplies a java.util.regex.Pattern from AppModule.providePattern, needing only the module.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

public final class AppModule_ProvidePatternFactory implements Factory<Pattern> {
  private final AppModule module;

  public AppModule_ProvidePatternFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Pattern get() {
    return provideInstance(module);
  }

  public static Pattern provideInstance(AppModule module) {
    return proxyProvidePattern(module);
  }

  public static AppModule_ProvidePatternFactory create(AppModule module) {
    return new AppModule_ProvidePatternFactory(module);
  }

  /**
   * The Pattern passes through a non-null check, so a null return throws NullPointerException with
   * the message below instead of reaching the code that injects it.
   */
  public static Pattern proxyProvidePattern(AppModule instance) {
    return Preconditions.checkNotNull(instance.providePattern(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
