/*
 * Binds the DocsRepository interface for the rename feature. get takes a DocsRepositoryImpl from
 * its provider and lets RenameDocModule's provideDocsRepo return it as the interface. Injected
 * code then depends only on DocsRepository.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import com.obvivo.valvotra.dockdrawer.repository.DocsRepository;
import com.obvivo.valvotra.dockdrawer.repository.DocsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RenameDocModule_ProvideDocsRepoFactory implements Factory<DocsRepository> {
  private final RenameDocModule module;

  private final Provider<DocsRepositoryImpl> repoProvider;

  public RenameDocModule_ProvideDocsRepoFactory(RenameDocModule module,
      Provider<DocsRepositoryImpl> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public DocsRepository get() {
    return provideInstance(module, repoProvider);
  }

  public static DocsRepository provideInstance(RenameDocModule module,
      Provider<DocsRepositoryImpl> repoProvider) {
    // The implementation is fetched on every call, and the provider's scope decides whether it is
    // shared.
    return proxyProvideDocsRepo(module, repoProvider.get());
  }

  public static RenameDocModule_ProvideDocsRepoFactory create(RenameDocModule module,
      Provider<DocsRepositoryImpl> repoProvider) {
    return new RenameDocModule_ProvideDocsRepoFactory(module, repoProvider);
  }

  public static DocsRepository proxyProvideDocsRepo(RenameDocModule instance,
      DocsRepositoryImpl repo) {
    // A null from provideDocsRepo throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDocsRepo(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
