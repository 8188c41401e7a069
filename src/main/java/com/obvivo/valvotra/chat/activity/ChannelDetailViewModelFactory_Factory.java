/*
 * Produces ChannelDetailViewModelFactory objects for Dagger from two stored providers, one for a
 * LassoChatService and one for a ChatApi. get() forwards both to provideInstance, which resolves
 * them and calls the constructor. create only wraps the providers, and
 * newChannelDetailViewModelFactory takes already resolved objects.
 */
package com.obvivo.valvotra.chat.activity;

import com.obvivo.valvotra.chat.v2.ChatApi;
import com.obvivo.valvotra.chat.v2.LassoChatService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelDetailViewModelFactory_Factory implements Factory<ChannelDetailViewModelFactory> {
  private final Provider<LassoChatService> chatServiceProvider;

  private final Provider<ChatApi> chatApiProvider;

  public ChannelDetailViewModelFactory_Factory(Provider<LassoChatService> chatServiceProvider,
      Provider<ChatApi> chatApiProvider) {
    this.chatServiceProvider = chatServiceProvider;
    this.chatApiProvider = chatApiProvider;
  }

  @Override
  public ChannelDetailViewModelFactory get() {
    return provideInstance(chatServiceProvider, chatApiProvider);
  }

  public static ChannelDetailViewModelFactory provideInstance(
      Provider<LassoChatService> chatServiceProvider, Provider<ChatApi> chatApiProvider) {
    // The chat service is resolved before the chat API, and both providers are read anew on every
    // call, so every get() yields a separate factory.
    return new ChannelDetailViewModelFactory(chatServiceProvider.get(), chatApiProvider.get());
  }

  public static ChannelDetailViewModelFactory_Factory create(
      Provider<LassoChatService> chatServiceProvider, Provider<ChatApi> chatApiProvider) {
    return new ChannelDetailViewModelFactory_Factory(chatServiceProvider, chatApiProvider);
  }

  public static ChannelDetailViewModelFactory newChannelDetailViewModelFactory(
      LassoChatService chatService, ChatApi chatApi) {
    return new ChannelDetailViewModelFactory(chatService, chatApi);
  }
}
