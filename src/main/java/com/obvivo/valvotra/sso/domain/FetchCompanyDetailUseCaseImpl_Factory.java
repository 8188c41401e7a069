/*
 * Builds FetchCompanyDetailUseCaseImpl objects for Dagger around a CompanyRepository. The
 * constructor and create only keep the repository provider. get and provideInstance ask it for a
 * repository on every call and wrap it in a new use case. newFetchCompanyDetailUseCaseImpl accepts
 * a repository the caller already has.
 */
package com.obvivo.valvotra.sso.domain;

import com.obvivo.valvotra.sso.repository.CompanyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchCompanyDetailUseCaseImpl_Factory implements Factory<FetchCompanyDetailUseCaseImpl> {
  /**
   * Asked once for each use case built.
   */
  private final Provider<CompanyRepository> repositoryProvider;

  public FetchCompanyDetailUseCaseImpl_Factory(Provider<CompanyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchCompanyDetailUseCaseImpl get() {
    return provideInstance(repositoryProvider);
  }

  public static FetchCompanyDetailUseCaseImpl provideInstance(
      Provider<CompanyRepository> repositoryProvider) {
    return new FetchCompanyDetailUseCaseImpl(repositoryProvider.get());
  }

  public static FetchCompanyDetailUseCaseImpl_Factory create(
      Provider<CompanyRepository> repositoryProvider) {
    return new FetchCompanyDetailUseCaseImpl_Factory(repositoryProvider);
  }

  public static FetchCompanyDetailUseCaseImpl newFetchCompanyDetailUseCaseImpl(
      CompanyRepository repository) {
    return new FetchCompanyDetailUseCaseImpl(repository);
  }
}
