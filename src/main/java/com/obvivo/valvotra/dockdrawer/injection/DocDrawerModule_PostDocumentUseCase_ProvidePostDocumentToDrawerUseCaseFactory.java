/*
 * Dagger factory binding PostDocumentToDrawerUseCase to what DocDrawerModule.PostDocumentUseCase
 * returns from providePostDocumentToDrawerUseCase. get() calls provideInstance, which resolves a
 * PostDocumentToDrawerUseCaseImpl from useCaseProvider and passes it with the stored module to the
 * proxy method, where the module call happens.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import com.obvivo.valvotra.dockdrawer.domain.PostDocumentToDrawerUseCase;
import com.obvivo.valvotra.dockdrawer.domain.PostDocumentToDrawerUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocDrawerModule_PostDocumentUseCase_ProvidePostDocumentToDrawerUseCaseFactory implements Factory<PostDocumentToDrawerUseCase> {
  private final DocDrawerModule.PostDocumentUseCase module;

  private final Provider<PostDocumentToDrawerUseCaseImpl> useCaseProvider;

  public DocDrawerModule_PostDocumentUseCase_ProvidePostDocumentToDrawerUseCaseFactory(
      DocDrawerModule.PostDocumentUseCase module,
      Provider<PostDocumentToDrawerUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PostDocumentToDrawerUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static PostDocumentToDrawerUseCase provideInstance(DocDrawerModule.PostDocumentUseCase module,
      Provider<PostDocumentToDrawerUseCaseImpl> useCaseProvider) {
    return proxyProvidePostDocumentToDrawerUseCase(module, useCaseProvider.get());
  }

  public static DocDrawerModule_PostDocumentUseCase_ProvidePostDocumentToDrawerUseCaseFactory create(
      DocDrawerModule.PostDocumentUseCase module,
      Provider<PostDocumentToDrawerUseCaseImpl> useCaseProvider) {
    return new DocDrawerModule_PostDocumentUseCase_ProvidePostDocumentToDrawerUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Static entry point that takes an already resolved implementation, so it can be used without a
   * provider.
   */
  public static PostDocumentToDrawerUseCase proxyProvidePostDocumentToDrawerUseCase(
      DocDrawerModule.PostDocumentUseCase instance, PostDocumentToDrawerUseCaseImpl useCase) {
    // A null from the module method makes checkNotNull throw a NullPointerException carrying this
    // message instead of returning.
    return Preconditions.checkNotNull(instance.providePostDocumentToDrawerUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
