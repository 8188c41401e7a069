/*
 * Creates SessionViewModelFactory instances for injection from seven providers: event bus, Realm
 * configuration, chat service, user session, API interface, chat API and user-detail use case.
 * get() resolves every provider and calls the constructor, so each request builds a new
 * SessionViewModelFactory with freshly fetched dependencies. create wraps the providers in a
 * factory, while newSessionViewModelFactory constructs directly from ready instances without
 * touching any provider.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.chat.v2.ChatApi;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.userdetail.domain.GetUserDetailUseCase;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SessionViewModelFactory_Factory implements Factory<SessionViewModelFactory> {
  /**
   * Providers are held rather than values, so nothing upstream is built until get() runs.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<LassoChatService> lassoChatServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ObvivoApiInterface> apiInterfaceProvider;

  private final Provider<ChatApi> chatApiProvider;

  private final Provider<GetUserDetailUseCase> getUserDetailUseCaseProvider;

  public SessionViewModelFactory_Factory(Provider<EventBus> eventBusProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<LassoChatService> lassoChatServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ObvivoApiInterface> apiInterfaceProvider,
      Provider<ChatApi> chatApiProvider,
      Provider<GetUserDetailUseCase> getUserDetailUseCaseProvider) {
    this.eventBusProvider = eventBusProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.lassoChatServiceProvider = lassoChatServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.chatApiProvider = chatApiProvider;
    this.getUserDetailUseCaseProvider = getUserDetailUseCaseProvider;
  }

  @Override
  public SessionViewModelFactory get() {
    // Delegates to the static path so injection and direct callers share one construction route.
    return provideInstance(eventBusProvider, realmConfigurationProvider, lassoChatServiceProvider, userSessionProvider, apiInterfaceProvider, chatApiProvider, getUserDetailUseCaseProvider);
  }

  public static SessionViewModelFactory provideInstance(Provider<EventBus> eventBusProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<LassoChatService> lassoChatServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ObvivoApiInterface> apiInterfaceProvider,
      Provider<ChatApi> chatApiProvider,
      Provider<GetUserDetailUseCase> getUserDetailUseCaseProvider) {
    // Arguments follow the constructor's parameter order; since all seven types differ, a
    // reordering fails to compile rather than silently swapping values. No null check is applied
    // here, unlike module-provided bindings, because a constructor call cannot return null.
    return new SessionViewModelFactory(eventBusProvider.get(), realmConfigurationProvider.get(), lassoChatServiceProvider.get(), userSessionProvider.get(), apiInterfaceProvider.get(), chatApiProvider.get(), getUserDetailUseCaseProvider.get());
  }

  /**
   * Stores the providers without resolving any, so it can run before the dependencies themselves
   * are available.
   */
  public static SessionViewModelFactory_Factory create(Provider<EventBus> eventBusProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<LassoChatService> lassoChatServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ObvivoApiInterface> apiInterfaceProvider,
      Provider<ChatApi> chatApiProvider,
      Provider<GetUserDetailUseCase> getUserDetailUseCaseProvider) {
    return new SessionViewModelFactory_Factory(eventBusProvider, realmConfigurationProvider, lassoChatServiceProvider, userSessionProvider, apiInterfaceProvider, chatApiProvider, getUserDetailUseCaseProvider);
  }

  /**
   * For callers that already hold each dependency; no provider is consulted on this path.
   */
  public static SessionViewModelFactory newSessionViewModelFactory(EventBus eventBus,
      RealmConfiguration realmConfiguration, LassoChatService lassoChatService,
      UserSession userSession, ObvivoApiInterface apiInterface, ChatApi chatApi,
      GetUserDetailUseCase getUserDetailUseCase) {
    return new SessionViewModelFactory(eventBus, realmConfiguration, lassoChatService, userSession, apiInterface, chatApi, getUserDetailUseCase);
  }
}
