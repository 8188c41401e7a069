/*
 * Builds BulletinCommentObserver instances for the dependency graph. The constructor and create
 * only store the two providers and call neither, so no dependency is resolved until get or
 * provideInstance runs. newBulletinCommentObserver skips providers for callers that already hold
 * the values.
 */
package com.obvivo.valvotra.bulletin.ui;

import com.obvivo.valvotra.chat.v2.LassoChatService;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Supplies BulletinCommentObserver with the chat service and the Realm configuration. get()
 * builds a new observer on every call.
 */
public final class BulletinCommentObserver_Factory implements Factory<BulletinCommentObserver> {
  private final Provider<LassoChatService> chatServiceProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public BulletinCommentObserver_Factory(Provider<LassoChatService> chatServiceProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.chatServiceProvider = chatServiceProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public BulletinCommentObserver get() {
    return provideInstance(chatServiceProvider, realmConfigurationProvider);
  }

  public static BulletinCommentObserver provideInstance(
      Provider<LassoChatService> chatServiceProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    // Both providers are asked again on every call. Any sharing of the service or configuration
    // between observers therefore comes from how the providers are scoped, not from this factory.
    return new BulletinCommentObserver(chatServiceProvider.get(), realmConfigurationProvider.get());
  }

  public static BulletinCommentObserver_Factory create(
      Provider<LassoChatService> chatServiceProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new BulletinCommentObserver_Factory(chatServiceProvider, realmConfigurationProvider);
  }

  /**
   * Takes values already resolved, so the caller decides which service and configuration the
   * observer gets.
   */
  public static BulletinCommentObserver newBulletinCommentObserver(LassoChatService chatService,
      RealmConfiguration realmConfiguration) {
    return new BulletinCommentObserver(chatService, realmConfiguration);
  }
}
