/*
 * Binds the DrawerDataSourceFactory interface to a concrete class. get asks the provider for a
 * DrawerDataSourceFactoryImpl, and DrawerModule's provideDrawerDataSourceFactory returns it typed
 * as the interface. Code that injects the interface depends only on it, and the implementation is
 * chosen here. A null result is rejected before it is returned.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory;
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerModule_ProvideDrawerDataSourceFactoryFactory implements Factory<DrawerDataSourceFactory> {
  private final DrawerModule module;

  /**
   * Source of the concrete implementation, queried once for each get on this factory.
   */
  private final Provider<DrawerDataSourceFactoryImpl> factoryProvider;

  public DrawerModule_ProvideDrawerDataSourceFactoryFactory(DrawerModule module,
      Provider<DrawerDataSourceFactoryImpl> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DrawerDataSourceFactory get() {
    return provideInstance(module, factoryProvider);
  }

  public static DrawerDataSourceFactory provideInstance(DrawerModule module,
      Provider<DrawerDataSourceFactoryImpl> factoryProvider) {
    return DrawerModule_ProvideDrawerDataSourceFactoryFactory.proxyProvideDrawerDataSourceFactory(module, factoryProvider.get());
  }

  public static DrawerModule_ProvideDrawerDataSourceFactoryFactory create(DrawerModule module,
      Provider<DrawerDataSourceFactoryImpl> factoryProvider) {
    return new DrawerModule_ProvideDrawerDataSourceFactoryFactory(module, factoryProvider);
  }

  public static DrawerDataSourceFactory proxyProvideDrawerDataSourceFactory(DrawerModule instance,
      DrawerDataSourceFactoryImpl factory) {
    // A null from the module throws a NullPointerException with this message, so the interface
    // binding never resolves to null.
    return Preconditions.checkNotNull(instance.provideDrawerDataSourceFactory(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
