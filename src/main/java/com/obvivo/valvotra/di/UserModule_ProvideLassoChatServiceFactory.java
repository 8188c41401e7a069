/*
 * Builds the chat service from four dependencies, the application object, the chat API, the chat
 * persistence manager and the attachment handler, each taken from its provider and passed to the
 * module's provideLassoChatService. get() forwards to provideInstance, which resolves the
 * providers and calls proxyProvideLassoChatService, where a null result is rejected. No instance
 * is stored, so every get() invokes the module method anew.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.attachment.AttachmentHandler;
import com.obvivo.valvotra.chat.v2.ChatApi;
import com.obvivo.valvotra.chat.v2.ChatPersistenceManager;
import com.obvivo.valvotra.chat.v2.LassoChatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideLassoChatServiceFactory implements Factory<LassoChatService> {
  private final UserModule module;

  private final Provider<ValvotraApp> appProvider;

  private final Provider<ChatApi> chatApiProvider;

  private final Provider<ChatPersistenceManager> chatPersistenceManagerProvider;

  private final Provider<AttachmentHandler> handlerProvider;

  public UserModule_ProvideLassoChatServiceFactory(UserModule module,
      Provider<ValvotraApp> appProvider, Provider<ChatApi> chatApiProvider,
      Provider<ChatPersistenceManager> chatPersistenceManagerProvider,
      Provider<AttachmentHandler> handlerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.chatApiProvider = chatApiProvider;
    this.chatPersistenceManagerProvider = chatPersistenceManagerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public LassoChatService get() {
    return provideInstance(module, appProvider, chatApiProvider, chatPersistenceManagerProvider, handlerProvider);
  }

  public static LassoChatService provideInstance(UserModule module, Provider<ValvotraApp> appProvider,
      Provider<ChatApi> chatApiProvider, Provider<ChatPersistenceManager> chatPersistenceManagerProvider,
      Provider<AttachmentHandler> handlerProvider) {
    // Java evaluates these arguments left to right, so the providers are called in the order app,
    // chatApi, persistence manager, handler. If the chat API provider throws, for example, the
    // last two providers are never asked.
    return proxyProvideLassoChatService(module, appProvider.get(), chatApiProvider.get(), chatPersistenceManagerProvider.get(), handlerProvider.get());
  }

  public static UserModule_ProvideLassoChatServiceFactory create(UserModule module,
      Provider<ValvotraApp> appProvider, Provider<ChatApi> chatApiProvider,
      Provider<ChatPersistenceManager> chatPersistenceManagerProvider,
      Provider<AttachmentHandler> handlerProvider) {
    return new UserModule_ProvideLassoChatServiceFactory(module, appProvider, chatApiProvider, chatPersistenceManagerProvider, handlerProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller already holding the four dependencies can
   * invoke the module method without a factory object.
   */
  public static LassoChatService proxyProvideLassoChatService(UserModule instance, ValvotraApp app,
      ChatApi chatApi, ChatPersistenceManager chatPersistenceManager, AttachmentHandler handler) {
    // A null service from the module ends here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideLassoChatService(app, chatApi, chatPersistenceManager, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
