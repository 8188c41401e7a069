/*
 * Builds GetAuthTokenFromCodeUseCaseImpl objects for Dagger from an OnboardingApi, a CompanyMapper
 * and a PkceRepository. The three providers are stored at construction. Each is asked for one
 * value every time get or provideInstance runs, in the order api, mapper, repository, which
 * matches the constructor's parameter order. newGetAuthTokenFromCodeUseCaseImpl skips the
 * providers and takes the three values directly.
 */
package com.obvivo.valvotra.sso.domain;

import com.obvivo.valvotra.onboarding.v2.OnboardingApi;
import com.obvivo.valvotra.sso.repository.PkceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAuthTokenFromCodeUseCaseImpl_Factory implements Factory<GetAuthTokenFromCodeUseCaseImpl> {
  private final Provider<OnboardingApi> onboardingApiProvider;

  /**
   * Whether separate use cases share one CompanyMapper depends on what this provider returns per
   * call.
   */
  private final Provider<CompanyMapper> companyMapperProvider;

  private final Provider<PkceRepository> pkceRepositoryProvider;

  public GetAuthTokenFromCodeUseCaseImpl_Factory(Provider<OnboardingApi> onboardingApiProvider,
      Provider<CompanyMapper> companyMapperProvider,
      Provider<PkceRepository> pkceRepositoryProvider) {
    this.onboardingApiProvider = onboardingApiProvider;
    this.companyMapperProvider = companyMapperProvider;
    this.pkceRepositoryProvider = pkceRepositoryProvider;
  }

  @Override
  public GetAuthTokenFromCodeUseCaseImpl get() {
    return provideInstance(onboardingApiProvider, companyMapperProvider, pkceRepositoryProvider);
  }

  public static GetAuthTokenFromCodeUseCaseImpl provideInstance(
      Provider<OnboardingApi> onboardingApiProvider, Provider<CompanyMapper> companyMapperProvider,
      Provider<PkceRepository> pkceRepositoryProvider) {
    // The three get calls run left to right, so the API is resolved before the mapper and the
    // repository.
    return new GetAuthTokenFromCodeUseCaseImpl(onboardingApiProvider.get(), companyMapperProvider.get(), pkceRepositoryProvider.get());
  }

  public static GetAuthTokenFromCodeUseCaseImpl_Factory create(
      Provider<OnboardingApi> onboardingApiProvider, Provider<CompanyMapper> companyMapperProvider,
      Provider<PkceRepository> pkceRepositoryProvider) {
    return new GetAuthTokenFromCodeUseCaseImpl_Factory(onboardingApiProvider, companyMapperProvider, pkceRepositoryProvider);
  }

  public static GetAuthTokenFromCodeUseCaseImpl newGetAuthTokenFromCodeUseCaseImpl(
      OnboardingApi onboardingApi, CompanyMapper companyMapper, PkceRepository pkceRepository) {
    return new GetAuthTokenFromCodeUseCaseImpl(onboardingApi, companyMapper, pkceRepository);
  }
}
