/*
 * Fills ChatsFragment's three injected fields from providers. Each injectMembers call asks each
 * provider for one value and assigns it directly to the matching field, in the order chat service,
 * Realm configuration, user session. The static inject methods each do one assignment and can also
 * be called on their own.
 */
package com.obvivo.valvotra.chat.v2;

import com.obvivo.valvotra.UserSession;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class ChatsFragment_MembersInjector implements MembersInjector<ChatsFragment> {
  private final Provider<LassoChatService> chatServiceProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<UserSession> userSessionProvider;

  public ChatsFragment_MembersInjector(
      Provider<LassoChatService> chatServiceProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<UserSession> userSessionProvider) {
    this.chatServiceProvider = chatServiceProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * Builds an injector holding the three providers; no values are fetched until injectMembers
   * runs.
   */
  public static MembersInjector<ChatsFragment> create(
      Provider<LassoChatService> chatServiceProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<UserSession> userSessionProvider) {
    return new ChatsFragment_MembersInjector(
        chatServiceProvider, realmConfigurationProvider, userSessionProvider);
  }

  /**
   * The assignments work because the fields in ChatsFragment are package-private and this class is
   * in the same package.
   */
  @Override
  public void injectMembers(ChatsFragment instance) {
    injectChatService(instance, chatServiceProvider.get());
    injectRealmConfiguration(instance, realmConfigurationProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectChatService(
      ChatsFragment instance, LassoChatService chatService) {
    instance.chatService = chatService;
  }

  public static void injectRealmConfiguration(
      ChatsFragment instance, RealmConfiguration realmConfiguration) {
    instance.realmConfiguration = realmConfiguration;
  }

  public static void injectUserSession(
      ChatsFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
