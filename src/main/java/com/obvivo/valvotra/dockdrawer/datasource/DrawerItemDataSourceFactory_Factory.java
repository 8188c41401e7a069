/*
 * Builds a DrawerItemDataSourceFactory through its constructor from five providers: an
 * ObvivoApiInterface, a Mapper, a Pattern, a CompositeDisposable and an Integer drawer id. The
 * instance get() passes the stored providers to the static provideInstance, which resolves each
 * one in constructor order and creates a new object. newDrawerItemDataSourceFactory builds the
 * same object from values the caller already holds. No module method or null check is involved.
 */
package com.obvivo.valvotra.dockdrawer.datasource;

import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.dockdrawer.domain.Mapper;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.regex.Pattern;

import javax.inject.Provider;

public final class DrawerItemDataSourceFactory_Factory implements Factory<DrawerItemDataSourceFactory> {
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<Mapper> mapperProvider;

  private final Provider<Pattern> patternProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Integer> drawerIdProvider;

  public DrawerItemDataSourceFactory_Factory(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider, Provider<Mapper> mapperProvider,
      Provider<Pattern> patternProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Integer> drawerIdProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.mapperProvider = mapperProvider;
    this.patternProvider = patternProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.drawerIdProvider = drawerIdProvider;
  }

  @Override
  public DrawerItemDataSourceFactory get() {
    return provideInstance(obvivoApiInterfaceProvider, mapperProvider, patternProvider, compositeDisposableProvider, drawerIdProvider);
  }

  public static DrawerItemDataSourceFactory provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider, Provider<Mapper> mapperProvider,
      Provider<Pattern> patternProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Integer> drawerIdProvider) {
    // The drawer id is resolved from its provider on each call, so the same supplier yields a new
    // factory bound to whatever id the provider returns at that moment. The other dependencies are
    // likewise re-resolved and are shared only if their providers are scoped.
    return new DrawerItemDataSourceFactory(obvivoApiInterfaceProvider.get(), mapperProvider.get(), patternProvider.get(), compositeDisposableProvider.get(), drawerIdProvider.get());
  }

  public static DrawerItemDataSourceFactory_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider, Provider<Mapper> mapperProvider,
      Provider<Pattern> patternProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Integer> drawerIdProvider) {
    return new DrawerItemDataSourceFactory_Factory(obvivoApiInterfaceProvider, mapperProvider, patternProvider, compositeDisposableProvider, drawerIdProvider);
  }

  public static DrawerItemDataSourceFactory newDrawerItemDataSourceFactory(
      ObvivoApiInterface obvivoApiInterface, Mapper mapper, Pattern validation,
      CompositeDisposable compositeDisposable, int drawerId) {
    // Here drawerId is a primitive int, so this path cannot receive a null id, whereas
    // provideInstance receives the id boxed from drawerIdProvider.
    return new DrawerItemDataSourceFactory(obvivoApiInterface, mapper, validation, compositeDisposable, drawerId);
  }
}
