/*
 * Builds CompanyDataSourceFactory objects for Dagger from three dependencies: the OnboardingApi, a
 * regular-expression Pattern and a CompanyMapper. get and provideInstance draw one value from each
 * provider per call and pass them to the constructor in that order. newCompanyDataSourceFactory
 * takes the three values directly. The constructor stores the providers without asking them for
 * anything, so the dependencies are resolved only when get runs.
 */
package com.obvivo.valvotra.sso.datasource;

import com.obvivo.valvotra.onboarding.v2.OnboardingApi;
import com.obvivo.valvotra.sso.domain.CompanyMapper;

import dagger.internal.Factory;

import java.util.regex.Pattern;

import javax.inject.Provider;

public final class CompanyDataSourceFactory_Factory implements Factory<CompanyDataSourceFactory> {
  private final Provider<OnboardingApi> onboardingApiProvider;

  /**
   * Supplies the compiled Pattern passed as the second constructor argument; its expression comes
   * from whatever binding backs this provider.
   */
  private final Provider<Pattern> patternProvider;

  private final Provider<CompanyMapper> mapperProvider;

  public CompanyDataSourceFactory_Factory(Provider<OnboardingApi> onboardingApiProvider,
      Provider<Pattern> patternProvider, Provider<CompanyMapper> mapperProvider) {
    this.onboardingApiProvider = onboardingApiProvider;
    this.patternProvider = patternProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CompanyDataSourceFactory get() {
    return provideInstance(onboardingApiProvider, patternProvider, mapperProvider);
  }

  public static CompanyDataSourceFactory provideInstance(
      Provider<OnboardingApi> onboardingApiProvider, Provider<Pattern> patternProvider,
      Provider<CompanyMapper> mapperProvider) {
    return new CompanyDataSourceFactory(onboardingApiProvider.get(), patternProvider.get(), mapperProvider.get());
  }

  public static CompanyDataSourceFactory_Factory create(
      Provider<OnboardingApi> onboardingApiProvider, Provider<Pattern> patternProvider,
      Provider<CompanyMapper> mapperProvider) {
    return new CompanyDataSourceFactory_Factory(onboardingApiProvider, patternProvider, mapperProvider);
  }

  public static CompanyDataSourceFactory newCompanyDataSourceFactory(OnboardingApi onboardingApi,
      Pattern pattern, CompanyMapper mapper) {
    return new CompanyDataSourceFactory(onboardingApi, pattern, mapper);
  }
}
