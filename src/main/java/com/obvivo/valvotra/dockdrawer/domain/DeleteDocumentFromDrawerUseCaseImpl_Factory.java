/*
 * Dagger factory that builds DeleteDocumentFromDrawerUseCaseImpl objects from a DocsRepository
 * provider. get() forwards to the static provideInstance, which pulls a repository from the
 * provider and calls the constructor, so each get() returns a new use case.
 */
package com.obvivo.valvotra.dockdrawer.domain;

import com.obvivo.valvotra.dockdrawer.repository.DocsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteDocumentFromDrawerUseCaseImpl_Factory implements Factory<DeleteDocumentFromDrawerUseCaseImpl> {
  private final Provider<DocsRepository> repositoryProvider;

  public DeleteDocumentFromDrawerUseCaseImpl_Factory(Provider<DocsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteDocumentFromDrawerUseCaseImpl get() {
    return provideInstance(repositoryProvider);
  }

  public static DeleteDocumentFromDrawerUseCaseImpl provideInstance(
      Provider<DocsRepository> repositoryProvider) {
    // The provider is queried on every call, and whether it hands back the same repository each
    // time depends on how that binding is scoped.
    return new DeleteDocumentFromDrawerUseCaseImpl(repositoryProvider.get());
  }

  public static DeleteDocumentFromDrawerUseCaseImpl_Factory create(
      Provider<DocsRepository> repositoryProvider) {
    return new DeleteDocumentFromDrawerUseCaseImpl_Factory(repositoryProvider);
  }

  public static DeleteDocumentFromDrawerUseCaseImpl newDeleteDocumentFromDrawerUseCaseImpl(
      DocsRepository repository) {
    return new DeleteDocumentFromDrawerUseCaseImpl(repository);
  }
}
