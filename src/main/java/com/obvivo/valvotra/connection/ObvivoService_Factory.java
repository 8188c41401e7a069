/*
 * Supplies ObvivoService to Dagger from two providers. create wraps them in a factory, and get
 * defers to provideInstance, which takes one value from each provider and calls the constructor.
 * newObvivoService builds a service from values that are already resolved.
 */
package com.obvivo.valvotra.connection;

import com.obvivo.valvotra.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() resolves both providers and builds a new ObvivoService; this class
 * does not cache it.
 */
public final class ObvivoService_Factory implements Factory<ObvivoService> {
  private final Provider<ObvivoApiInterface> apiInterfaceProvider;

  private final Provider<UserSession> userSessionProvider;

  public ObvivoService_Factory(
      Provider<ObvivoApiInterface> apiInterfaceProvider,
      Provider<UserSession> userSessionProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public ObvivoService get() {
    return provideInstance(apiInterfaceProvider, userSessionProvider);
  }

  public static ObvivoService provideInstance(
      Provider<ObvivoApiInterface> apiInterfaceProvider,
      Provider<UserSession> userSessionProvider) {
    // The constructor starts a team-collection request, so every instance built here issues one
    // network call.
    return new ObvivoService(apiInterfaceProvider.get(), userSessionProvider.get());
  }

  public static ObvivoService_Factory create(
      Provider<ObvivoApiInterface> apiInterfaceProvider,
      Provider<UserSession> userSessionProvider) {
    return new ObvivoService_Factory(apiInterfaceProvider, userSessionProvider);
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static ObvivoService newObvivoService(
      ObvivoApiInterface obvivoApiInterface,
      UserSession userSession) {
    return new ObvivoService(obvivoApiInterface, userSession);
  }
}
