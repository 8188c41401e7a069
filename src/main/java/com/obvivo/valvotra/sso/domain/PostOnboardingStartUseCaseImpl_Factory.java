/*
 * Builds PostOnboardingStartUseCaseImpl objects for Dagger from an ObvivoApiInterface, a ChatApi
 * and the UserSession. The constructor and create keep only the three providers. get and
 * provideInstance ask each provider for one value per call, in that order, and pass the values to
 * the use case constructor. newPostOnboardingStartUseCaseImpl accepts the three values directly
 * for callers that already hold them.
 */
package com.obvivo.valvotra.sso.domain;

import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.chat.v2.ChatApi;
import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostOnboardingStartUseCaseImpl_Factory implements Factory<PostOnboardingStartUseCaseImpl> {
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<ChatApi> chatApiProvider;

  /**
   * Supplies the UserSession at the moment get runs, so a use case built later receives whatever
   * session the provider returns then.
   */
  private final Provider<UserSession> userSessionProvider;

  public PostOnboardingStartUseCaseImpl_Factory(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider, Provider<ChatApi> chatApiProvider,
      Provider<UserSession> userSessionProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.chatApiProvider = chatApiProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public PostOnboardingStartUseCaseImpl get() {
    return provideInstance(obvivoApiInterfaceProvider, chatApiProvider, userSessionProvider);
  }

  public static PostOnboardingStartUseCaseImpl provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<ChatApi> chatApiProvider,
      Provider<UserSession> userSessionProvider) {
    // Each call yields a new use case even when the providers return the same dependencies.
    return new PostOnboardingStartUseCaseImpl(obvivoApiInterfaceProvider.get(), chatApiProvider.get(), userSessionProvider.get());
  }

  public static PostOnboardingStartUseCaseImpl_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<ChatApi> chatApiProvider,
      Provider<UserSession> userSessionProvider) {
    return new PostOnboardingStartUseCaseImpl_Factory(obvivoApiInterfaceProvider, chatApiProvider, userSessionProvider);
  }

  public static PostOnboardingStartUseCaseImpl newPostOnboardingStartUseCaseImpl(
      ObvivoApiInterface obvivoApiInterface,
      ChatApi chatApi,
      UserSession userSession) {
    return new PostOnboardingStartUseCaseImpl(obvivoApiInterface, chatApi, userSession);
  }
}
