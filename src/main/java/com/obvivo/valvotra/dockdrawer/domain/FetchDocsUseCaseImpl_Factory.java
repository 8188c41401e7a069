/*
 * Dagger factory for FetchDocsUseCaseImpl, which needs both a DocsRepository and a Mapper. get()
 * hands the two stored providers to provideInstance, which resolves each and passes them to the
 * constructor, so a new use case is made on every call.
 */
package com.obvivo.valvotra.dockdrawer.domain;

import com.obvivo.valvotra.dockdrawer.repository.DocsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchDocsUseCaseImpl_Factory implements Factory<FetchDocsUseCaseImpl> {
  private final Provider<DocsRepository> repositoryProvider;

  private final Provider<Mapper> mapperProvider;

  public FetchDocsUseCaseImpl_Factory(Provider<DocsRepository> repositoryProvider,
      Provider<Mapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FetchDocsUseCaseImpl get() {
    return provideInstance(repositoryProvider, mapperProvider);
  }

  public static FetchDocsUseCaseImpl provideInstance(Provider<DocsRepository> repositoryProvider,
      Provider<Mapper> mapperProvider) {
    // Java evaluates arguments left to right, so the repository is resolved before the mapper,
    // matching the constructor's parameter order.
    return new FetchDocsUseCaseImpl(repositoryProvider.get(), mapperProvider.get());
  }

  public static FetchDocsUseCaseImpl_Factory create(Provider<DocsRepository> repositoryProvider,
      Provider<Mapper> mapperProvider) {
    return new FetchDocsUseCaseImpl_Factory(repositoryProvider, mapperProvider);
  }

  public static FetchDocsUseCaseImpl newFetchDocsUseCaseImpl(DocsRepository repository,
      Mapper mapper) {
    return new FetchDocsUseCaseImpl(repository, mapper);
  }
}
