/*
 * Builds ChannelDetailViewModel instances for Dagger from providers of a LassoChatService and a
 * ChatApi. get() forwards both providers to provideInstance, which resolves them and calls the
 * view model's constructor. create wraps the providers in a new factory, and
 * newChannelDetailViewModel constructs directly from resolved objects.
 */
package com.obvivo.valvotra.chat.activity;

import com.obvivo.valvotra.chat.v2.ChatApi;
import com.obvivo.valvotra.chat.v2.LassoChatService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelDetailViewModel_Factory implements Factory<ChannelDetailViewModel> {
  private final Provider<LassoChatService> chatServiceProvider;

  private final Provider<ChatApi> chatApiProvider;

  public ChannelDetailViewModel_Factory(Provider<LassoChatService> chatServiceProvider,
      Provider<ChatApi> chatApiProvider) {
    this.chatServiceProvider = chatServiceProvider;
    this.chatApiProvider = chatApiProvider;
  }

  @Override
  public ChannelDetailViewModel get() {
    return provideInstance(chatServiceProvider, chatApiProvider);
  }

  public static ChannelDetailViewModel provideInstance(
      Provider<LassoChatService> chatServiceProvider, Provider<ChatApi> chatApiProvider) {
    // Nothing is cached here; each call reads both providers and returns a new view model.
    return new ChannelDetailViewModel(chatServiceProvider.get(), chatApiProvider.get());
  }

  public static ChannelDetailViewModel_Factory create(
      Provider<LassoChatService> chatServiceProvider, Provider<ChatApi> chatApiProvider) {
    return new ChannelDetailViewModel_Factory(chatServiceProvider, chatApiProvider);
  }

  public static ChannelDetailViewModel newChannelDetailViewModel(LassoChatService chatService,
      ChatApi chatApi) {
    return new ChannelDetailViewModel(chatService, chatApi);
  }
}
