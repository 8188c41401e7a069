/*
 * Binds the DocsRepository interface for the save feature. get takes a DocsRepositoryImpl from its
 * provider and returns it through SaveDocModule's provideDocsRepo as the interface type. Code that
 * injects DocsRepository here sees only the interface.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import com.obvivo.valvotra.dockdrawer.repository.DocsRepository;
import com.obvivo.valvotra.dockdrawer.repository.DocsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SaveDocModule_ProvideDocsRepoFactory implements Factory<DocsRepository> {
  private final SaveDocModule module;

  private final Provider<DocsRepositoryImpl> repoProvider;

  public SaveDocModule_ProvideDocsRepoFactory(SaveDocModule module,
      Provider<DocsRepositoryImpl> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public DocsRepository get() {
    return provideInstance(module, repoProvider);
  }

  public static DocsRepository provideInstance(SaveDocModule module,
      Provider<DocsRepositoryImpl> repoProvider) {
    // The implementation is requested on every call, and the provider's scope decides whether
    // instances are shared.
    return proxyProvideDocsRepo(module, repoProvider.get());
  }

  public static SaveDocModule_ProvideDocsRepoFactory create(SaveDocModule module,
      Provider<DocsRepositoryImpl> repoProvider) {
    return new SaveDocModule_ProvideDocsRepoFactory(module, repoProvider);
  }

  public static DocsRepository proxyProvideDocsRepo(SaveDocModule instance, DocsRepositoryImpl repo) {
    // A null repository from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDocsRepo(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
