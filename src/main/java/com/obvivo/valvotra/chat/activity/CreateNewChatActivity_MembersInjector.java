/*
 * Sets the three injected fields of CreateNewChatActivity (a chat service, the user session and a
 * users-list view model factory) from Dagger providers. injectMembers takes one value from each
 * provider and passes it to a matching static setter. The setters can also be called on their own
 * with values already in hand.
 */
package com.obvivo.valvotra.chat.activity;

import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.chat.v2.LassoChatService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNewChatActivity_MembersInjector
    implements MembersInjector<CreateNewChatActivity> {
  /**
   * Each of these providers is read once per injectMembers call. Whether it hands back a shared
   * object or a fresh one depends on its binding, not on this class.
   */
  private final Provider<LassoChatService> chatServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<PagedListViewModelFactory> usersListViewModelFactoryProvider;

  public CreateNewChatActivity_MembersInjector(
      Provider<LassoChatService> chatServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PagedListViewModelFactory> usersListViewModelFactoryProvider) {
    this.chatServiceProvider = chatServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.usersListViewModelFactoryProvider = usersListViewModelFactoryProvider;
  }

  public static MembersInjector<CreateNewChatActivity> create(
      Provider<LassoChatService> chatServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PagedListViewModelFactory> usersListViewModelFactoryProvider) {
    return new CreateNewChatActivity_MembersInjector(
        chatServiceProvider, userSessionProvider, usersListViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateNewChatActivity instance) {
    // Fields are set in declaration order. If a provider throws, the fields already assigned keep
    // their new values and the later ones stay as they were.
    injectChatService(instance, chatServiceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectUsersListViewModelFactory(instance, usersListViewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so chatService and the other two targets must stay non-private for
   * these setters to compile from this package.
   */
  public static void injectChatService(
      CreateNewChatActivity instance, LassoChatService chatService) {
    instance.chatService = chatService;
  }

  public static void injectUserSession(CreateNewChatActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectUsersListViewModelFactory(CreateNewChatActivity instance,
      PagedListViewModelFactory usersListViewModelFactory) {
    instance.usersListViewModelFactory = usersListViewModelFactory;
  }
}
