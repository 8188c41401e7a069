/*
 * Binds the RenameDocumentUseCase interface to a concrete RenameDocumentUseCaseImpl. get requests
 * the implementation from its provider and passes it to RenameDocModule's
 * provideRenameDocumentUseCase, which returns it typed as the interface. The module and the
 * provider are set once at construction, and nothing else is kept between calls.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import com.obvivo.valvotra.dockdrawer.domain.RenameDocumentUseCase;
import com.obvivo.valvotra.dockdrawer.domain.RenameDocumentUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RenameDocModule_ProvideRenameDocumentUseCaseFactory implements Factory<RenameDocumentUseCase> {
  private final RenameDocModule module;

  /**
   * Supplies the concrete use case and is asked again on each get.
   */
  private final Provider<RenameDocumentUseCaseImpl> useCaseProvider;

  public RenameDocModule_ProvideRenameDocumentUseCaseFactory(RenameDocModule module,
      Provider<RenameDocumentUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RenameDocumentUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static RenameDocumentUseCase provideInstance(RenameDocModule module,
      Provider<RenameDocumentUseCaseImpl> useCaseProvider) {
    // Being static, this gives the same result to code that holds only the module and the
    // provider, without creating a factory object.
    return proxyProvideRenameDocumentUseCase(module, useCaseProvider.get());
  }

  public static RenameDocModule_ProvideRenameDocumentUseCaseFactory create(RenameDocModule module,
      Provider<RenameDocumentUseCaseImpl> useCaseProvider) {
    return new RenameDocModule_ProvideRenameDocumentUseCaseFactory(module, useCaseProvider);
  }

  public static RenameDocumentUseCase proxyProvideRenameDocumentUseCase(RenameDocModule instance,
      RenameDocumentUseCaseImpl useCase) {
    // A null use case from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRenameDocumentUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
