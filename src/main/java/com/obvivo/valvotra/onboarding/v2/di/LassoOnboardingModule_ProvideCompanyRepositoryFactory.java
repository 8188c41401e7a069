/*
 * Supplies a CompanyRepository by passing a CompanyRepositoryImpl from its provider to
 * LassoOnboardingModule.provideCompanyRepository, so dependents see only the interface. get()
 * delegates to the static provideInstance, which resolves the provider and calls
 * proxyProvideCompanyRepository. create builds the factory from a module and a provider.
 */
package com.obvivo.valvotra.onboarding.v2.di;

import com.obvivo.valvotra.sso.repository.CompanyRepository;
import com.obvivo.valvotra.sso.repository.CompanyRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LassoOnboardingModule_ProvideCompanyRepositoryFactory implements Factory<CompanyRepository> {
  private final LassoOnboardingModule module;

  private final Provider<CompanyRepositoryImpl> companyRepositoryProvider;

  public LassoOnboardingModule_ProvideCompanyRepositoryFactory(LassoOnboardingModule module,
      Provider<CompanyRepositoryImpl> companyRepositoryProvider) {
    this.module = module;
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  @Override
  public CompanyRepository get() {
    return provideInstance(module, companyRepositoryProvider);
  }

  public static CompanyRepository provideInstance(LassoOnboardingModule module,
      Provider<CompanyRepositoryImpl> companyRepositoryProvider) {
    // The implementation is resolved on each call to get(), before the module method runs. The
    // module therefore always receives a CompanyRepositoryImpl that has already been built.
    return proxyProvideCompanyRepository(module, companyRepositoryProvider.get());
  }

  public static LassoOnboardingModule_ProvideCompanyRepositoryFactory create(
      LassoOnboardingModule module,
      Provider<CompanyRepositoryImpl> companyRepositoryProvider) {
    return new LassoOnboardingModule_ProvideCompanyRepositoryFactory(module, companyRepositoryProvider);
  }

  public static CompanyRepository proxyProvideCompanyRepository(LassoOnboardingModule instance,
      CompanyRepositoryImpl companyRepositoryImpl) {
    // Rejects a null binding with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideCompanyRepository(companyRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
