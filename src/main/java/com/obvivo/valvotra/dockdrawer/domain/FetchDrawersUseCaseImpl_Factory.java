/*
 * Dagger factory for FetchDrawersUseCaseImpl, combining a DrawerRepository provider with a Mapper
 * provider. get() passes both to provideInstance, which resolves them and constructs a new use
 * case on each call; create wraps the pair of providers, and newFetchDrawersUseCaseImpl accepts
 * already resolved values.
 */
package com.obvivo.valvotra.dockdrawer.domain;

import com.obvivo.valvotra.dockdrawer.repository.DrawerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchDrawersUseCaseImpl_Factory implements Factory<FetchDrawersUseCaseImpl> {
  private final Provider<DrawerRepository> repositoryProvider;

  private final Provider<Mapper> mapperProvider;

  public FetchDrawersUseCaseImpl_Factory(Provider<DrawerRepository> repositoryProvider,
      Provider<Mapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FetchDrawersUseCaseImpl get() {
    return provideInstance(repositoryProvider, mapperProvider);
  }

  public static FetchDrawersUseCaseImpl provideInstance(
      Provider<DrawerRepository> repositoryProvider, Provider<Mapper> mapperProvider) {
    // The repository here is a DrawerRepository, not the DocsRepository used by the documents use
    // case, and both providers are asked on every call.
    return new FetchDrawersUseCaseImpl(repositoryProvider.get(), mapperProvider.get());
  }

  public static FetchDrawersUseCaseImpl_Factory create(
      Provider<DrawerRepository> repositoryProvider, Provider<Mapper> mapperProvider) {
    return new FetchDrawersUseCaseImpl_Factory(repositoryProvider, mapperProvider);
  }

  public static FetchDrawersUseCaseImpl newFetchDrawersUseCaseImpl(DrawerRepository repository,
      Mapper mapper) {
    return new FetchDrawersUseCaseImpl(repository, mapper);
  }
}
