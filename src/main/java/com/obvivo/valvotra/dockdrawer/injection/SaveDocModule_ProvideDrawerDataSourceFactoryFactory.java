/*
 * Binds DrawerDataSourceFactory to SaveDrawerDataSourceFactoryImpl for the save feature. get
 * fetches that implementation from its provider and lets SaveDocModule's
 * provideDrawerDataSourceFactory return it as the interface. Code that injects the interface
 * through this binding gets the save-screen implementation without naming it, and a null result is
 * rejected.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory;
import com.obvivo.valvotra.dockdrawer.datasource.SaveDrawerDataSourceFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SaveDocModule_ProvideDrawerDataSourceFactoryFactory implements Factory<DrawerDataSourceFactory> {
  private final SaveDocModule module;

  /**
   * Source of the save-screen implementation, queried once for each get.
   */
  private final Provider<SaveDrawerDataSourceFactoryImpl> factoryProvider;

  public SaveDocModule_ProvideDrawerDataSourceFactoryFactory(SaveDocModule module,
      Provider<SaveDrawerDataSourceFactoryImpl> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DrawerDataSourceFactory get() {
    return provideInstance(module, factoryProvider);
  }

  public static DrawerDataSourceFactory provideInstance(SaveDocModule module,
      Provider<SaveDrawerDataSourceFactoryImpl> factoryProvider) {
    return proxyProvideDrawerDataSourceFactory(module, factoryProvider.get());
  }

  public static SaveDocModule_ProvideDrawerDataSourceFactoryFactory create(SaveDocModule module,
      Provider<SaveDrawerDataSourceFactoryImpl> factoryProvider) {
    return new SaveDocModule_ProvideDrawerDataSourceFactoryFactory(module, factoryProvider);
  }

  public static DrawerDataSourceFactory proxyProvideDrawerDataSourceFactory(SaveDocModule instance,
      SaveDrawerDataSourceFactoryImpl factory) {
    // A null from the module throws a NullPointerException with this message instead of binding
    // null.
    return Preconditions.checkNotNull(instance.provideDrawerDataSourceFactory(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
