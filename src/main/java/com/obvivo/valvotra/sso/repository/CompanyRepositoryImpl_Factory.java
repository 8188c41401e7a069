/*
 * Builds CompanyRepositoryImpl instances from an OnboardingApi and a CompanyMapper, each taken
 * from its own provider. get and provideInstance resolve both providers on every call and
 * construct a new repository. newCompanyRepositoryImpl builds one directly from values the caller
 * already holds. create is the static way to build the factory itself. The factory keeps only the
 * providers, not their values, so any caching is up to the providers passed in.
 */
package com.obvivo.valvotra.sso.repository;

import com.obvivo.valvotra.onboarding.v2.OnboardingApi;
import com.obvivo.valvotra.sso.domain.CompanyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyRepositoryImpl_Factory implements Factory<CompanyRepositoryImpl> {
  private final Provider<OnboardingApi> onboardingApiProvider;

  private final Provider<CompanyMapper> mapperProvider;

  public CompanyRepositoryImpl_Factory(Provider<OnboardingApi> onboardingApiProvider,
      Provider<CompanyMapper> mapperProvider) {
    this.onboardingApiProvider = onboardingApiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CompanyRepositoryImpl get() {
    return provideInstance(onboardingApiProvider, mapperProvider);
  }

  public static CompanyRepositoryImpl provideInstance(
      Provider<OnboardingApi> onboardingApiProvider, Provider<CompanyMapper> mapperProvider) {
    return new CompanyRepositoryImpl(onboardingApiProvider.get(), mapperProvider.get());
  }

  public static CompanyRepositoryImpl_Factory create(Provider<OnboardingApi> onboardingApiProvider,
      Provider<CompanyMapper> mapperProvider) {
    return new CompanyRepositoryImpl_Factory(onboardingApiProvider, mapperProvider);
  }

  public static CompanyRepositoryImpl newCompanyRepositoryImpl(OnboardingApi onboardingApi,
      CompanyMapper mapper) {
    return new CompanyRepositoryImpl(onboardingApi, mapper);
  }
}
