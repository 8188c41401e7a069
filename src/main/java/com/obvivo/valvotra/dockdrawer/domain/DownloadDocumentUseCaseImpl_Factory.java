/*
 * Dagger factory for DownloadDocumentUseCaseImpl, wired to a single DocsRepository provider. Calls
 * run from get() to provideInstance, which resolves the repository and constructs a fresh use case
 * each time, while create builds the factory around a provider.
 */
package com.obvivo.valvotra.dockdrawer.domain;

import com.obvivo.valvotra.dockdrawer.repository.DocsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadDocumentUseCaseImpl_Factory implements Factory<DownloadDocumentUseCaseImpl> {
  private final Provider<DocsRepository> repositoryProvider;

  public DownloadDocumentUseCaseImpl_Factory(Provider<DocsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadDocumentUseCaseImpl get() {
    return provideInstance(repositoryProvider);
  }

  public static DownloadDocumentUseCaseImpl provideInstance(
      Provider<DocsRepository> repositoryProvider) {
    return new DownloadDocumentUseCaseImpl(repositoryProvider.get());
  }

  public static DownloadDocumentUseCaseImpl_Factory create(
      Provider<DocsRepository> repositoryProvider) {
    return new DownloadDocumentUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Skips the provider entirely and builds the use case from a repository the caller has already
   * resolved.
   */
  public static DownloadDocumentUseCaseImpl newDownloadDocumentUseCaseImpl(
      DocsRepository repository) {
    return new DownloadDocumentUseCaseImpl(repository);
  }
}
