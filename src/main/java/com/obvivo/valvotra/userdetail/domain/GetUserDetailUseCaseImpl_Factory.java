/*
 * Builds GetUserDetailUseCaseImpl objects from three providers kept in final fields. get delegates
 * to provideInstance, which resolves one repository, one session and one app object and passes
 * them to the constructor in that order. Each call to get builds a new use case, and whether its
 * three dependencies are shared depends on how their providers are scoped. create wraps the
 * providers in a new factory, while newGetUserDetailUseCaseImpl skips providers for callers that
 * already hold the objects.
 */
package com.obvivo.valvotra.userdetail.domain;

import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.userdetail.repository.UserDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserDetailUseCaseImpl_Factory implements Factory<GetUserDetailUseCaseImpl> {
  private final Provider<UserDetailRepository> repositoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ValvotraApp> valvotraAppProvider;

  public GetUserDetailUseCaseImpl_Factory(Provider<UserDetailRepository> repositoryProvider,
      Provider<UserSession> userSessionProvider, Provider<ValvotraApp> valvotraAppProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.valvotraAppProvider = valvotraAppProvider;
  }

  @Override
  public GetUserDetailUseCaseImpl get() {
    return provideInstance(repositoryProvider, userSessionProvider, valvotraAppProvider);
  }

  /**
   * Calls each provider's get exactly once per call, so unscoped providers hand a fresh set of
   * dependencies to every use case built here.
   */
  public static GetUserDetailUseCaseImpl provideInstance(
      Provider<UserDetailRepository> repositoryProvider, Provider<UserSession> userSessionProvider,
      Provider<ValvotraApp> valvotraAppProvider) {
    return new GetUserDetailUseCaseImpl(repositoryProvider.get(), userSessionProvider.get(), valvotraAppProvider.get());
  }

  public static GetUserDetailUseCaseImpl_Factory create(
      Provider<UserDetailRepository> repositoryProvider, Provider<UserSession> userSessionProvider,
      Provider<ValvotraApp> valvotraAppProvider) {
    return new GetUserDetailUseCaseImpl_Factory(repositoryProvider, userSessionProvider, valvotraAppProvider);
  }

  public static GetUserDetailUseCaseImpl newGetUserDetailUseCaseImpl(
      UserDetailRepository repository, UserSession userSession, ValvotraApp valvotraApp) {
    return new GetUserDetailUseCaseImpl(repository, userSession, valvotraApp);
  }
}
