/*
 * Supplies a PkceRepository by handing a PkceRepositoryImpl from its provider to
 * LassoOnboardingModule.providePkceRepo, so dependents see the interface type. get() delegates to
 * provideInstance, which resolves the implementation and calls proxyProvidePkceRepo. That method
 * invokes the module and checks the result.
 */
package com.obvivo.valvotra.onboarding.v2.di;

import com.obvivo.valvotra.sso.repository.PkceRepository;
import com.obvivo.valvotra.sso.repository.PkceRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LassoOnboardingModule_ProvidePkceRepoFactory implements Factory<PkceRepository> {
  private final LassoOnboardingModule module;

  private final Provider<PkceRepositoryImpl> pkceRepositoryImplProvider;

  public LassoOnboardingModule_ProvidePkceRepoFactory(LassoOnboardingModule module,
      Provider<PkceRepositoryImpl> pkceRepositoryImplProvider) {
    this.module = module;
    this.pkceRepositoryImplProvider = pkceRepositoryImplProvider;
  }

  @Override
  public PkceRepository get() {
    return provideInstance(module, pkceRepositoryImplProvider);
  }

  public static PkceRepository provideInstance(LassoOnboardingModule module,
      Provider<PkceRepositoryImpl> pkceRepositoryImplProvider) {
    // A new lookup happens on every get(). Whether the same PkceRepositoryImpl comes back depends
    // only on the provider.
    return proxyProvidePkceRepo(module, pkceRepositoryImplProvider.get());
  }

  public static LassoOnboardingModule_ProvidePkceRepoFactory create(LassoOnboardingModule module,
      Provider<PkceRepositoryImpl> pkceRepositoryImplProvider) {
    return new LassoOnboardingModule_ProvidePkceRepoFactory(module, pkceRepositoryImplProvider);
  }

  public static PkceRepository proxyProvidePkceRepo(LassoOnboardingModule instance,
      PkceRepositoryImpl pkceRepositoryImpl) {
    // Throws a NullPointerException with this message if providePkceRepo returns null.
    return Preconditions.checkNotNull(instance.providePkceRepo(pkceRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
