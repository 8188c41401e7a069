/*
 * Dagger factory for PostDocumentToDrawerUseCaseImpl, which depends on both a DocsRepository and a
 * DrawerDataSourceFactory. get() forwards the two stored providers to provideInstance, which
 * resolves each one and passes them to the constructor, so every call produces a new use case;
 * create wraps a provider pair, and newPostDocumentToDrawerUseCaseImpl takes already resolved
 * values.
 */
package com.obvivo.valvotra.dockdrawer.domain;

import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory;
import com.obvivo.valvotra.dockdrawer.repository.DocsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDocumentToDrawerUseCaseImpl_Factory implements Factory<PostDocumentToDrawerUseCaseImpl> {
  private final Provider<DocsRepository> repositoryProvider;

  private final Provider<DrawerDataSourceFactory> factoryProvider;

  public PostDocumentToDrawerUseCaseImpl_Factory(Provider<DocsRepository> repositoryProvider,
      Provider<DrawerDataSourceFactory> factoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PostDocumentToDrawerUseCaseImpl get() {
    return provideInstance(repositoryProvider, factoryProvider);
  }

  public static PostDocumentToDrawerUseCaseImpl provideInstance(
      Provider<DocsRepository> repositoryProvider,
      Provider<DrawerDataSourceFactory> factoryProvider) {
    // Arguments are evaluated left to right, so the repository provider is asked before the data
    // source factory provider, matching the constructor's parameter order.
    return new PostDocumentToDrawerUseCaseImpl(repositoryProvider.get(), factoryProvider.get());
  }

  public static PostDocumentToDrawerUseCaseImpl_Factory create(
      Provider<DocsRepository> repositoryProvider,
      Provider<DrawerDataSourceFactory> factoryProvider) {
    return new PostDocumentToDrawerUseCaseImpl_Factory(repositoryProvider, factoryProvider);
  }

  public static PostDocumentToDrawerUseCaseImpl newPostDocumentToDrawerUseCaseImpl(
      DocsRepository repository, DrawerDataSourceFactory factory) {
    return new PostDocumentToDrawerUseCaseImpl(repository, factory);
  }
}
