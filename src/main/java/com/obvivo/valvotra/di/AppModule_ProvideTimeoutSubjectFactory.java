/*
 * Supplies a Subject of Exception from AppModule.provideTimeoutSubject, with no further
 * dependencies.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class AppModule_ProvideTimeoutSubjectFactory implements Factory<Subject<Exception>> {
  private final AppModule module;

  public AppModule_ProvideTimeoutSubjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Subject<Exception> get() {
    return provideInstance(module);
  }

  public static Subject<Exception> provideInstance(AppModule module) {
    return proxyProvideTimeoutSubject(module);
  }

  public static AppModule_ProvideTimeoutSubjectFactory create(AppModule module) {
    return new AppModule_ProvideTimeoutSubjectFactory(module);
  }

  /**
   * A null Subject throws NullPointerException with the message below, and any other object passes
   * through untouched. This factory holds no reference to it, so each get() repeats the module
   * call.
   */
  public static Subject<Exception> proxyProvideTimeoutSubject(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideTimeoutSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
