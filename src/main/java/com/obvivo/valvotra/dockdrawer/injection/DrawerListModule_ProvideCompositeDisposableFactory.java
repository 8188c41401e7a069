package com.obvivo.valvotra.dockdrawer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dagger factory for the CompositeDisposable from DrawerListModule. Every get() builds a new one through
 * the module; the component keeps one per activity scope.
 */
public final class DrawerListModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final DrawerListModule module;

  public DrawerListModule_ProvideCompositeDisposableFactory(DrawerListModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(DrawerListModule module) {
    return proxyProvideCompositeDisposable(module);
  }

  public static DrawerListModule_ProvideCompositeDisposableFactory create(DrawerListModule module) {
    return new DrawerListModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyProvideCompositeDisposable(DrawerListModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
