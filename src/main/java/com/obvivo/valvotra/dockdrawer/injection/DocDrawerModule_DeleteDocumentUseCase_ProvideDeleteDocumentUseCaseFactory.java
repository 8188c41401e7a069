/*
 * Dagger factory that turns a DeleteDocumentFromDrawerUseCaseImpl into the
 * DeleteDocumentFromDrawerUseCase interface by calling provideDeleteDocumentUseCase on a held
 * DocDrawerModule.DeleteDocumentUseCase instance. get() goes to provideInstance, which resolves
 * the implementation from its provider and hands it with the module to
 * proxyProvideDeleteDocumentUseCase. That proxy invokes the module method and null-checks the
 * result.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import com.obvivo.valvotra.dockdrawer.domain.DeleteDocumentFromDrawerUseCase;
import com.obvivo.valvotra.dockdrawer.domain.DeleteDocumentFromDrawerUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocDrawerModule_DeleteDocumentUseCase_ProvideDeleteDocumentUseCaseFactory implements Factory<DeleteDocumentFromDrawerUseCase> {
  /**
   * The module instance is kept for the factory's lifetime and receives every provide call.
   */
  private final DocDrawerModule.DeleteDocumentUseCase module;

  private final Provider<DeleteDocumentFromDrawerUseCaseImpl> deleteDocumentFromDrawerUseCaseProvider;

  public DocDrawerModule_DeleteDocumentUseCase_ProvideDeleteDocumentUseCaseFactory(
      DocDrawerModule.DeleteDocumentUseCase module,
      Provider<DeleteDocumentFromDrawerUseCaseImpl> deleteDocumentFromDrawerUseCaseProvider) {
    this.module = module;
    this.deleteDocumentFromDrawerUseCaseProvider = deleteDocumentFromDrawerUseCaseProvider;
  }

  @Override
  public DeleteDocumentFromDrawerUseCase get() {
    return provideInstance(module, deleteDocumentFromDrawerUseCaseProvider);
  }

  public static DeleteDocumentFromDrawerUseCase provideInstance(DocDrawerModule.DeleteDocumentUseCase module,
      Provider<DeleteDocumentFromDrawerUseCaseImpl> deleteDocumentFromDrawerUseCaseProvider) {
    return proxyProvideDeleteDocumentUseCase(module, deleteDocumentFromDrawerUseCaseProvider.get());
  }

  public static DocDrawerModule_DeleteDocumentUseCase_ProvideDeleteDocumentUseCaseFactory create(
      DocDrawerModule.DeleteDocumentUseCase module,
      Provider<DeleteDocumentFromDrawerUseCaseImpl> deleteDocumentFromDrawerUseCaseProvider) {
    return new DocDrawerModule_DeleteDocumentUseCase_ProvideDeleteDocumentUseCaseFactory(module, deleteDocumentFromDrawerUseCaseProvider);
  }

  public static DeleteDocumentFromDrawerUseCase proxyProvideDeleteDocumentUseCase(
      DocDrawerModule.DeleteDocumentUseCase instance, DeleteDocumentFromDrawerUseCaseImpl useCase) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so callers never receive a null use case from this binding.
    return Preconditions.checkNotNull(instance.provideDeleteDocumentUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
