/*
 * Produces RenameDocumentViewModelFactory objects from a provider of the document id and a
 * provider of RenameDocumentUseCase, and resolves both on every get through provideInstance.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel;

import com.obvivo.valvotra.dockdrawer.domain.RenameDocumentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameDocumentViewModelFactory_Factory implements Factory<RenameDocumentViewModelFactory> {
  /**
   * The id arrives here as a boxed Integer, while newRenameDocumentViewModelFactory takes a
   * primitive int, so only the provider path can carry a null id.
   */
  private final Provider<Integer> documentIdProvider;

  private final Provider<RenameDocumentUseCase> renameDocumentUseCaseProvider;

  public RenameDocumentViewModelFactory_Factory(Provider<Integer> documentIdProvider,
      Provider<RenameDocumentUseCase> renameDocumentUseCaseProvider) {
    this.documentIdProvider = documentIdProvider;
    this.renameDocumentUseCaseProvider = renameDocumentUseCaseProvider;
  }

  @Override
  public RenameDocumentViewModelFactory get() {
    return provideInstance(documentIdProvider, renameDocumentUseCaseProvider);
  }

  public static RenameDocumentViewModelFactory provideInstance(
      Provider<Integer> documentIdProvider, Provider<RenameDocumentUseCase> renameDocumentUseCaseProvider) {
    // The id is read afresh on each call, so a provider whose value changes yields factories bound
    // to different ids.
    return new RenameDocumentViewModelFactory(documentIdProvider.get(), renameDocumentUseCaseProvider.get());
  }

  public static RenameDocumentViewModelFactory_Factory create(
      Provider<Integer> documentIdProvider,
      Provider<RenameDocumentUseCase> renameDocumentUseCaseProvider) {
    return new RenameDocumentViewModelFactory_Factory(documentIdProvider, renameDocumentUseCaseProvider);
  }

  public static RenameDocumentViewModelFactory newRenameDocumentViewModelFactory(int documentId,
      RenameDocumentUseCase renameDocumentUseCase) {
    return new RenameDocumentViewModelFactory(documentId, renameDocumentUseCase);
  }
}
