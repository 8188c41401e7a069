/*
 * Builds UserDetailRepsitoryImpl objects from an API interface provider and a session provider
 * held in final fields. get routes through provideInstance, which asks each provider once and
 * passes the API interface before the session to the constructor, so every call yields a new
 * repository.
 */
package com.obvivo.valvotra.userdetail.repository;

import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailRepsitoryImpl_Factory implements Factory<UserDetailRepsitoryImpl> {
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<UserSession> userSessionProvider;

  public UserDetailRepsitoryImpl_Factory(Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<UserSession> userSessionProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public UserDetailRepsitoryImpl get() {
    return provideInstance(obvivoApiInterfaceProvider, userSessionProvider);
  }

  public static UserDetailRepsitoryImpl provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<UserSession> userSessionProvider) {
    return new UserDetailRepsitoryImpl(obvivoApiInterfaceProvider.get(), userSessionProvider.get());
  }

  /**
   * Only stores the providers, and no provider's get runs until this factory's get is called.
   */
  public static UserDetailRepsitoryImpl_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<UserSession> userSessionProvider) {
    return new UserDetailRepsitoryImpl_Factory(obvivoApiInterfaceProvider, userSessionProvider);
  }

  /**
   * Takes ready objects instead of providers, for callers that already hold both dependencies.
   */
  public static UserDetailRepsitoryImpl newUserDetailRepsitoryImpl(
      ObvivoApiInterface obvivoApiInterface, UserSession userSession) {
    return new UserDetailRepsitoryImpl(obvivoApiInterface, userSession);
  }
}
