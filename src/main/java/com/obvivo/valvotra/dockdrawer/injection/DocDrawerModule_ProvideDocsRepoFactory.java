/*
 * Dagger factory that exposes a DocsRepositoryImpl as the DocsRepository interface through
 * DocDrawerModule.provideDocsRepo. get() routes through provideInstance, which resolves the
 * implementation from repoProvider, and then proxyProvideDocsRepo calls the module method and
 * rejects a null result.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import com.obvivo.valvotra.dockdrawer.repository.DocsRepository;
import com.obvivo.valvotra.dockdrawer.repository.DocsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocDrawerModule_ProvideDocsRepoFactory implements Factory<DocsRepository> {
  /**
   * Module object whose provideDocsRepo performs the binding, held for the factory's lifetime.
   */
  private final DocDrawerModule module;

  private final Provider<DocsRepositoryImpl> repoProvider;

  public DocDrawerModule_ProvideDocsRepoFactory(DocDrawerModule module,
      Provider<DocsRepositoryImpl> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public DocsRepository get() {
    return provideInstance(module, repoProvider);
  }

  public static DocsRepository provideInstance(DocDrawerModule module,
      Provider<DocsRepositoryImpl> repoProvider) {
    return proxyProvideDocsRepo(module, repoProvider.get());
  }

  public static DocDrawerModule_ProvideDocsRepoFactory create(DocDrawerModule module,
      Provider<DocsRepositoryImpl> repoProvider) {
    return new DocDrawerModule_ProvideDocsRepoFactory(module, repoProvider);
  }

  public static DocsRepository proxyProvideDocsRepo(DocDrawerModule instance,
      DocsRepositoryImpl repository) {
    // Throws a NullPointerException with this message when provideDocsRepo returns null; otherwise
    // the returned object is handed straight to the caller.
    return Preconditions.checkNotNull(instance.provideDocsRepo(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
