/*
 * Dagger factory wrapping DocumentListModule.provideCompositeDisposable; get, provideInstance and
 * proxyProvideCompositeDisposable form one chain that ends in a single module call.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dagger factory for the CompositeDisposable from DocumentListModule. Every get() builds a new one through
 * the module; the component keeps one per activity scope.
 */
public final class DocumentListModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final DocumentListModule module;

  public DocumentListModule_ProvideCompositeDisposableFactory(DocumentListModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached in this class; how often a fresh disposable reaches consumers depends on how
   * the component wraps this factory.
   */
  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(DocumentListModule module) {
    return proxyProvideCompositeDisposable(module);
  }

  public static DocumentListModule_ProvideCompositeDisposableFactory create(DocumentListModule module) {
    return new DocumentListModule_ProvideCompositeDisposableFactory(module);
  }

  /**
   * A null from the module stops injection with a NullPointerException rather than handing null to
   * the consumer.
   */
  public static CompositeDisposable proxyProvideCompositeDisposable(DocumentListModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
