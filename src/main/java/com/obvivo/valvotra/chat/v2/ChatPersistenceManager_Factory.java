/*
 * Dagger factory that builds ChatPersistenceManager objects from a RealmConfiguration supplied by
 * an injected Provider. get delegates to provideInstance, which asks the provider for a
 * configuration at that moment and constructs a new manager, so every get call returns a distinct
 * instance.
 */
package com.obvivo.valvotra.chat.v2;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class ChatPersistenceManager_Factory implements Factory<ChatPersistenceManager> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public ChatPersistenceManager_Factory(Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public ChatPersistenceManager get() {
    return provideInstance(realmConfigurationProvider);
  }

  /**
   * The provider is queried on every call rather than once in the constructor.
   */
  public static ChatPersistenceManager provideInstance(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new ChatPersistenceManager(realmConfigurationProvider.get());
  }

  public static ChatPersistenceManager_Factory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new ChatPersistenceManager_Factory(realmConfigurationProvider);
  }

  /**
   * Skips the provider and builds directly from a configuration the caller already holds.
   */
  public static ChatPersistenceManager newChatPersistenceManager(
      RealmConfiguration realmConfiguration) {
    return new ChatPersistenceManager(realmConfiguration);
  }
}
