/*
 * Fills the lateinit dependency fields of a view model that was built without them. injectMembers
 * reads each provider once per call: realm configuration, then chat service, then API. It passes
 * each value to its static setter. create only wraps the providers. A view model used before
 * injection throws UninitializedPropertyAccessException on the first of these fields it reads,
 * such as realmConfiguration in onViewAttached.
 */
package com.obvivo.valvotra.bulletin.ui;

import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Sets the three dependency fields on a BulletinConversationsListViewModel that ViewModelProviders
 * has already created. The static inject methods assign the fields directly.
 */
public final class BulletinConversationsListViewModel_MembersInjector
    implements MembersInjector<BulletinConversationsListViewModel> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<LassoChatService> chatServiceProvider;

  private final Provider<ObvivoApiInterface> apiInterfaceProvider;

  public BulletinConversationsListViewModel_MembersInjector(
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<LassoChatService> chatServiceProvider,
      Provider<ObvivoApiInterface> apiInterfaceProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<BulletinConversationsListViewModel> create(
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<LassoChatService> chatServiceProvider,
      Provider<ObvivoApiInterface> apiInterfaceProvider) {
    return new BulletinConversationsListViewModel_MembersInjector(realmConfigurationProvider, chatServiceProvider, apiInterfaceProvider);
  }

  @Override
  public void injectMembers(BulletinConversationsListViewModel instance) {
    // Each call asks the providers again, so injecting the same instance twice replaces its fields
    // with whatever the providers return then.
    injectRealmConfiguration(instance, realmConfigurationProvider.get());
    injectChatService(instance, chatServiceProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  /**
   * The setters write the Kotlin properties' backing fields directly. Java can reach them because
   * a lateinit property exposes its field with the property's public visibility.
   */
  public static void injectRealmConfiguration(BulletinConversationsListViewModel instance,
      RealmConfiguration realmConfiguration) {
    instance.realmConfiguration = realmConfiguration;
  }

  public static void injectChatService(BulletinConversationsListViewModel instance,
      LassoChatService chatService) {
    instance.chatService = chatService;
  }

  public static void injectApiInterface(BulletinConversationsListViewModel instance,
      ObvivoApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
