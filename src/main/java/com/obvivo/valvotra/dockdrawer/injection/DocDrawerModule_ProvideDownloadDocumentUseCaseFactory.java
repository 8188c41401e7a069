/*
 * Dagger factory that produces the DownloadDocumentUseCase interface by passing a
 * DownloadDocumentUseCaseImpl to DocDrawerModule.provideDownloadDocumentUseCase. get() uses
 * provideInstance to resolve the implementation from its provider, then
 * proxyProvideDownloadDocumentUseCase makes the module call and checks it for null.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import com.obvivo.valvotra.dockdrawer.domain.DownloadDocumentUseCase;
import com.obvivo.valvotra.dockdrawer.domain.DownloadDocumentUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocDrawerModule_ProvideDownloadDocumentUseCaseFactory implements Factory<DownloadDocumentUseCase> {
  private final DocDrawerModule module;

  private final Provider<DownloadDocumentUseCaseImpl> downloadDocumentUseCaseProvider;

  public DocDrawerModule_ProvideDownloadDocumentUseCaseFactory(DocDrawerModule module,
      Provider<DownloadDocumentUseCaseImpl> downloadDocumentUseCaseProvider) {
    this.module = module;
    this.downloadDocumentUseCaseProvider = downloadDocumentUseCaseProvider;
  }

  @Override
  public DownloadDocumentUseCase get() {
    return provideInstance(module, downloadDocumentUseCaseProvider);
  }

  public static DownloadDocumentUseCase provideInstance(DocDrawerModule module,
      Provider<DownloadDocumentUseCaseImpl> downloadDocumentUseCaseProvider) {
    // The implementation is resolved on each call before the module method runs.
    return proxyProvideDownloadDocumentUseCase(module, downloadDocumentUseCaseProvider.get());
  }

  public static DocDrawerModule_ProvideDownloadDocumentUseCaseFactory create(
      DocDrawerModule module,
      Provider<DownloadDocumentUseCaseImpl> downloadDocumentUseCaseProvider) {
    return new DocDrawerModule_ProvideDownloadDocumentUseCaseFactory(module, downloadDocumentUseCaseProvider);
  }

  public static DownloadDocumentUseCase proxyProvideDownloadDocumentUseCase(DocDrawerModule instance,
      DownloadDocumentUseCaseImpl useCase) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than letting null reach the injection site.
    return Preconditions.checkNotNull(instance.provideDownloadDocumentUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
