/*
 * Builds AuthViewModelFactory objects for Dagger's Factory interface from five providers: the
 * token-from-code, OAuth post, company detail and token refresh use cases, plus the ValvotraApp.
 * The constructor or create only stores the providers, and nothing is resolved until get() passes
 * them to provideInstance. That method pulls one value from each provider and calls the
 * AuthViewModelFactory constructor. newAuthViewModelFactory skips providers and takes values that
 * are already resolved.
 */
package com.obvivo.valvotra.sso.viewmodel;

import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.sso.domain.FetchCompanyDetailUseCase;
import com.obvivo.valvotra.sso.domain.GetAuthTokenFromCodeUseCase;
import com.obvivo.valvotra.sso.domain.PostOauthUseCase;
import com.obvivo.valvotra.sso.domain.RefreshTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModelFactory_Factory implements Factory<AuthViewModelFactory> {
  private final Provider<GetAuthTokenFromCodeUseCase> getAuthTokenFromCodeUseCaseProvider;

  private final Provider<PostOauthUseCase> postOauthUseCaseProvider;

  private final Provider<FetchCompanyDetailUseCase> fetchCompanyDetailUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ValvotraApp> appProvider;

  public AuthViewModelFactory_Factory(
      Provider<GetAuthTokenFromCodeUseCase> getAuthTokenFromCodeUseCaseProvider,
      Provider<PostOauthUseCase> postOauthUseCaseProvider,
      Provider<FetchCompanyDetailUseCase> fetchCompanyDetailUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ValvotraApp> appProvider) {
    this.getAuthTokenFromCodeUseCaseProvider = getAuthTokenFromCodeUseCaseProvider;
    this.postOauthUseCaseProvider = postOauthUseCaseProvider;
    this.fetchCompanyDetailUseCaseProvider = fetchCompanyDetailUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.appProvider = appProvider;
  }

  @Override
  public AuthViewModelFactory get() {
    // Delegating to provideInstance keeps one construction path. Each call creates a new
    // AuthViewModelFactory, so whether the use cases are shared between calls depends only on what
    // each provider returns.
    return provideInstance(getAuthTokenFromCodeUseCaseProvider, postOauthUseCaseProvider, fetchCompanyDetailUseCaseProvider, refreshTokenUseCaseProvider, appProvider);
  }

  /**
   * Calls get() on each provider exactly once, left to right, and passes the results by position
   * in this order: token from code, OAuth post, company detail, refresh token, app. A null
   * provider fails here with a NullPointerException, not when it was stored.
   */
  public static AuthViewModelFactory provideInstance(
      Provider<GetAuthTokenFromCodeUseCase> getAuthTokenFromCodeUseCaseProvider,
      Provider<PostOauthUseCase> postOauthUseCaseProvider,
      Provider<FetchCompanyDetailUseCase> fetchCompanyDetailUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ValvotraApp> appProvider) {
    return new AuthViewModelFactory(getAuthTokenFromCodeUseCaseProvider.get(), postOauthUseCaseProvider.get(), fetchCompanyDetailUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), appProvider.get());
  }

  /**
   * Only wraps the providers, so no dependency is fetched until get() is called on the returned
   * factory.
   */
  public static AuthViewModelFactory_Factory create(
      Provider<GetAuthTokenFromCodeUseCase> getAuthTokenFromCodeUseCaseProvider,
      Provider<PostOauthUseCase> postOauthUseCaseProvider,
      Provider<FetchCompanyDetailUseCase> fetchCompanyDetailUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ValvotraApp> appProvider) {
    return new AuthViewModelFactory_Factory(getAuthTokenFromCodeUseCaseProvider, postOauthUseCaseProvider, fetchCompanyDetailUseCaseProvider, refreshTokenUseCaseProvider, appProvider);
  }

  public static AuthViewModelFactory newAuthViewModelFactory(
      GetAuthTokenFromCodeUseCase getAuthTokenFromCodeUseCase, PostOauthUseCase postOauthUseCase,
      FetchCompanyDetailUseCase fetchCompanyDetailUseCase,
      RefreshTokenUseCase refreshTokenUseCase, ValvotraApp app) {
    return new AuthViewModelFactory(getAuthTokenFromCodeUseCase, postOauthUseCase, fetchCompanyDetailUseCase, refreshTokenUseCase, app);
  }
}
