/*
 * Dagger factory that builds MessageReactionActivity.PagedReactionApiInterface from a ChatApi.
 * get() defers to provideInstance, which reads the provider and calls the constructor, so every
 * get() returns a new object.
 */
package com.obvivo.valvotra.chat.activity;

import com.obvivo.valvotra.chat.v2.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageReactionActivity_PagedReactionApiInterface_Factory
    implements Factory<MessageReactionActivity.PagedReactionApiInterface> {
  private final Provider<ChatApi> chatApiProvider;

  public MessageReactionActivity_PagedReactionApiInterface_Factory(
      Provider<ChatApi> chatApiProvider) {
    this.chatApiProvider = chatApiProvider;
  }

  @Override
  public MessageReactionActivity.PagedReactionApiInterface get() {
    return provideInstance(chatApiProvider);
  }

  public static MessageReactionActivity.PagedReactionApiInterface provideInstance(
      Provider<ChatApi> chatApiProvider) {
    return new MessageReactionActivity.PagedReactionApiInterface(chatApiProvider.get());
  }

  public static MessageReactionActivity_PagedReactionApiInterface_Factory create(
      Provider<ChatApi> chatApiProvider) {
    return new MessageReactionActivity_PagedReactionApiInterface_Factory(chatApiProvider);
  }

  /**
   * Builds the object from a ChatApi already in hand, with no provider lookup. It uses the same
   * constructor, so the result matches provideInstance for the same ChatApi.
   */
  public static MessageReactionActivity.PagedReactionApiInterface newPagedReactionApiInterface(ChatApi chatApi) {
    return new MessageReactionActivity.PagedReactionApiInterface(chatApi);
  }
}
