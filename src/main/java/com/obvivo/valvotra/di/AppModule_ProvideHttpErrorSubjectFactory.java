/*
 * Supplies a Subject of OkHttp Response objects from AppModule.provideHttpErrorSubject, which
 * needs no other binding. get(), provideInstance and the proxy each forward to the next, and the
 * chain ends in a non-null check.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import okhttp3.Response;

public final class AppModule_ProvideHttpErrorSubjectFactory implements Factory<Subject<Response>> {
  private final AppModule module;

  public AppModule_ProvideHttpErrorSubjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Subject<Response> get() {
    return provideInstance(module);
  }

  public static Subject<Response> provideInstance(AppModule module) {
    return proxyProvideHttpErrorSubject(module);
  }

  public static AppModule_ProvideHttpErrorSubjectFactory create(AppModule module) {
    return new AppModule_ProvideHttpErrorSubjectFactory(module);
  }

  /**
   * This class stores no result, so whether callers receive the same Subject depends only on what
   * the module method returns on each call.
   */
  public static Subject<Response> proxyProvideHttpErrorSubject(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpErrorSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
