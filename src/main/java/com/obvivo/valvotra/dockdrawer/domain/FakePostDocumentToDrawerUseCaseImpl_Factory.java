/*
 * Dagger factory that constructs FakePostDocumentToDrawerUseCaseImpl from a
 * DrawerDataSourceFactory provider rather than from a repository. get() delegates to
 * provideInstance, which resolves the data source factory and passes it to the constructor,
 * yielding a new use case per call.
 */
package com.obvivo.valvotra.dockdrawer.domain;

import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FakePostDocumentToDrawerUseCaseImpl_Factory implements Factory<FakePostDocumentToDrawerUseCaseImpl> {
  private final Provider<DrawerDataSourceFactory> factoryProvider;

  public FakePostDocumentToDrawerUseCaseImpl_Factory(
      Provider<DrawerDataSourceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FakePostDocumentToDrawerUseCaseImpl get() {
    return provideInstance(factoryProvider);
  }

  public static FakePostDocumentToDrawerUseCaseImpl provideInstance(
      Provider<DrawerDataSourceFactory> factoryProvider) {
    return new FakePostDocumentToDrawerUseCaseImpl(factoryProvider.get());
  }

  public static FakePostDocumentToDrawerUseCaseImpl_Factory create(
      Provider<DrawerDataSourceFactory> factoryProvider) {
    return new FakePostDocumentToDrawerUseCaseImpl_Factory(factoryProvider);
  }

  /**
   * Builds the use case from an already resolved DrawerDataSourceFactory, without going through
   * any provider.
   */
  public static FakePostDocumentToDrawerUseCaseImpl newFakePostDocumentToDrawerUseCaseImpl(
      DrawerDataSourceFactory factory) {
    return new FakePostDocumentToDrawerUseCaseImpl(factory);
  }
}
