/*
 * Dagger factory for RenameDocumentUseCaseImpl backed by one DocsRepository provider. get() defers
 * to provideInstance, which resolves the repository and builds a fresh use case every time it
 * runs.
 */
package com.obvivo.valvotra.dockdrawer.domain;

import com.obvivo.valvotra.dockdrawer.repository.DocsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameDocumentUseCaseImpl_Factory implements Factory<RenameDocumentUseCaseImpl> {
  private final Provider<DocsRepository> repositoryProvider;

  public RenameDocumentUseCaseImpl_Factory(Provider<DocsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RenameDocumentUseCaseImpl get() {
    return provideInstance(repositoryProvider);
  }

  public static RenameDocumentUseCaseImpl provideInstance(
      Provider<DocsRepository> repositoryProvider) {
    return new RenameDocumentUseCaseImpl(repositoryProvider.get());
  }

  public static RenameDocumentUseCaseImpl_Factory create(
      Provider<DocsRepository> repositoryProvider) {
    return new RenameDocumentUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers already holding a repository, with no provider lookup.
   */
  public static RenameDocumentUseCaseImpl newRenameDocumentUseCaseImpl(DocsRepository repository) {
    return new RenameDocumentUseCaseImpl(repository);
  }
}
