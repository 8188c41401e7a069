/*
 * Builds a DrawerDataSourceFactoryImpl by calling its constructor directly, with no module method
 * in between, from four providers: an ObvivoApiInterface, a Mapper, a Pattern and a
 * CompositeDisposable. The instance get() hands the stored providers to the static
 * provideInstance, which resolves each one and constructs the object.
 * newDrawerDataSourceFactoryImpl offers the same construction for callers that already hold
 * resolved values. Unlike the module-backed suppliers, no null check is applied.
 */
package com.obvivo.valvotra.dockdrawer.datasource;

import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.dockdrawer.domain.Mapper;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.regex.Pattern;

import javax.inject.Provider;

public final class DrawerDataSourceFactoryImpl_Factory implements Factory<DrawerDataSourceFactoryImpl> {
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<Mapper> mapperProvider;

  private final Provider<Pattern> patternProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DrawerDataSourceFactoryImpl_Factory(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider, Provider<Mapper> mapperProvider,
      Provider<Pattern> patternProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.mapperProvider = mapperProvider;
    this.patternProvider = patternProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DrawerDataSourceFactoryImpl get() {
    return provideInstance(obvivoApiInterfaceProvider, mapperProvider, patternProvider, compositeDisposableProvider);
  }

  public static DrawerDataSourceFactoryImpl provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider, Provider<Mapper> mapperProvider,
      Provider<Pattern> patternProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Every call resolves all four providers again and creates a new DrawerDataSourceFactoryImpl.
    // Whether the CompositeDisposable or the Pattern is shared between instances depends entirely
    // on each provider's scope. The arguments follow the constructor's order, which is API,
    // mapper, pattern, disposable.
    return new DrawerDataSourceFactoryImpl(obvivoApiInterfaceProvider.get(), mapperProvider.get(), patternProvider.get(), compositeDisposableProvider.get());
  }

  public static DrawerDataSourceFactoryImpl_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider, Provider<Mapper> mapperProvider,
      Provider<Pattern> patternProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DrawerDataSourceFactoryImpl_Factory(obvivoApiInterfaceProvider, mapperProvider, patternProvider, compositeDisposableProvider);
  }

  public static DrawerDataSourceFactoryImpl newDrawerDataSourceFactoryImpl(
      ObvivoApiInterface obvivoApiInterface, Mapper mapper, Pattern validation,
      CompositeDisposable compositeDisposable) {
    // This path bypasses the providers, and the Pattern is passed under the name validation, in
    // the same position the constructor expects.
    return new DrawerDataSourceFactoryImpl(obvivoApiInterface, mapper, validation, compositeDisposable);
  }
}
