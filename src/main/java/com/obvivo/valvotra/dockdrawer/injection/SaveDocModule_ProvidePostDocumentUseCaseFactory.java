/*
 * Binds the PostDocumentToDrawerUseCase interface to PostDocumentToDrawerUseCaseImpl. get takes
 * the implementation from its provider and passes it to SaveDocModule's
 * providePostDocumentUseCase, which returns it as the interface. The module and the provider are
 * fixed when the factory is built, and nothing is cached between calls.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import com.obvivo.valvotra.dockdrawer.domain.PostDocumentToDrawerUseCase;
import com.obvivo.valvotra.dockdrawer.domain.PostDocumentToDrawerUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SaveDocModule_ProvidePostDocumentUseCaseFactory implements Factory<PostDocumentToDrawerUseCase> {
  private final SaveDocModule module;

  /**
   * Supplies the concrete use case and is asked again on each get.
   */
  private final Provider<PostDocumentToDrawerUseCaseImpl> useCaseProvider;

  public SaveDocModule_ProvidePostDocumentUseCaseFactory(SaveDocModule module,
      Provider<PostDocumentToDrawerUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PostDocumentToDrawerUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static PostDocumentToDrawerUseCase provideInstance(SaveDocModule module,
      Provider<PostDocumentToDrawerUseCaseImpl> useCaseProvider) {
    // Being static, this gives the same result without a factory instance, given only the module
    // and the provider.
    return proxyProvidePostDocumentUseCase(module, useCaseProvider.get());
  }

  public static SaveDocModule_ProvidePostDocumentUseCaseFactory create(SaveDocModule module,
      Provider<PostDocumentToDrawerUseCaseImpl> useCaseProvider) {
    return new SaveDocModule_ProvidePostDocumentUseCaseFactory(module, useCaseProvider);
  }

  public static PostDocumentToDrawerUseCase proxyProvidePostDocumentUseCase(SaveDocModule instance,
      PostDocumentToDrawerUseCaseImpl useCase) {
    // A null use case from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePostDocumentUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
