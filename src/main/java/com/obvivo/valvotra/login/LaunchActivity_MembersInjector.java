/*
 * Copies six dependencies into a LaunchActivity's fields. The constructor, or create, stores one
 * Provider per field without calling it. injectMembers then calls each provider's get() once and
 * passes the value to a static setter that assigns the matching field directly. The fields are
 * filled in the order token, user session, API interface, service, chat service, chat API. A
 * static setter can also be called on its own to set one field without touching the others.
 */
package com.obvivo.valvotra.login;

import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.chat.v2.ChatApi;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.ObvivoService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  /**
   * Supplies the plain String written to LaunchActivity.token. Which string it gives is decided by
   * whoever builds this injector, not here.
   */
  private final Provider<String> tokenProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ObvivoApiInterface> apiInterfaceProvider;

  private final Provider<ObvivoService> obvivoServiceProvider;

  private final Provider<LassoChatService> chatServiceProvider;

  private final Provider<ChatApi> chatApiProvider;

  public LaunchActivity_MembersInjector(Provider<String> tokenProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ObvivoApiInterface> apiInterfaceProvider,
      Provider<ObvivoService> obvivoServiceProvider,
      Provider<LassoChatService> chatServiceProvider, Provider<ChatApi> chatApiProvider) {
    this.tokenProvider = tokenProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.obvivoServiceProvider = obvivoServiceProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.chatApiProvider = chatApiProvider;
  }

  public static MembersInjector<LaunchActivity> create(Provider<String> tokenProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ObvivoApiInterface> apiInterfaceProvider,
      Provider<ObvivoService> obvivoServiceProvider,
      Provider<LassoChatService> chatServiceProvider, Provider<ChatApi> chatApiProvider) {
    // Behaves the same as the constructor. Providers are only stored, so nothing is fetched until
    // injectMembers runs.
    return new LaunchActivity_MembersInjector(tokenProvider, userSessionProvider, apiInterfaceProvider, obvivoServiceProvider, chatServiceProvider, chatApiProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // Every get() runs at injection time, once per injected activity. A provider that builds a new
    // object per call therefore gives each activity its own instance.
    injectToken(instance, tokenProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectObvivoService(instance, obvivoServiceProvider.get());
    injectChatService(instance, chatServiceProvider.get());
    injectChatApi(instance, chatApiProvider.get());
  }

  public static void injectToken(LaunchActivity instance, String token) {
    // Plain field assignment, which compiles only because LaunchActivity.token is visible to this
    // package rather than private.
    instance.token = token;
  }

  public static void injectUserSession(LaunchActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectApiInterface(LaunchActivity instance,
      ObvivoApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectObvivoService(LaunchActivity instance, ObvivoService obvivoService) {
    instance.obvivoService = obvivoService;
  }

  public static void injectChatService(LaunchActivity instance, LassoChatService chatService) {
    instance.chatService = chatService;
  }

  public static void injectChatApi(LaunchActivity instance, ChatApi chatApi) {
    instance.chatApi = chatApi;
  }
}
