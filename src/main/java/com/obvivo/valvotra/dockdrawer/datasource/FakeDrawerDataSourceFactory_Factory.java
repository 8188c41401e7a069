/*
 * Builds a FakeDrawerDataSourceFactory whose only dependency is a Mapper. The instance get()
 * forwards to provideInstance, which resolves the Mapper and constructs a new object each time.
 * newFakeDrawerDataSourceFactory takes a Mapper that has already been resolved.
 */
package com.obvivo.valvotra.dockdrawer.datasource;

import com.obvivo.valvotra.dockdrawer.domain.Mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FakeDrawerDataSourceFactory_Factory implements Factory<FakeDrawerDataSourceFactory> {
  private final Provider<Mapper> mapperProvider;

  public FakeDrawerDataSourceFactory_Factory(Provider<Mapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FakeDrawerDataSourceFactory get() {
    return provideInstance(mapperProvider);
  }

  public static FakeDrawerDataSourceFactory provideInstance(Provider<Mapper> mapperProvider) {
    // No API, Pattern or CompositeDisposable is resolved here, unlike the other drawer data-source
    // suppliers in this package.
    return new FakeDrawerDataSourceFactory(mapperProvider.get());
  }

  public static FakeDrawerDataSourceFactory_Factory create(Provider<Mapper> mapperProvider) {
    return new FakeDrawerDataSourceFactory_Factory(mapperProvider);
  }

  public static FakeDrawerDataSourceFactory newFakeDrawerDataSourceFactory(Mapper mapper) {
    return new FakeDrawerDataSourceFactory(mapper);
  }
}
