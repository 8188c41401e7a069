/*
 * Fills UserSearchActivity's two injected public fields from providers. injectMembers takes one
 * fresh value from each provider per call, first the view-model factory and then the user session,
 * and hands each to a static setter that assigns one field. The static setters can also be called
 * directly with ready values.
 */
package com.obvivo.valvotra;

import com.obvivo.valvotra.chat.activity.PagedListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSearchActivity_MembersInjector implements MembersInjector<UserSearchActivity> {
  private final Provider<PagedListViewModelFactory> usersListViewModelFactoryProvider;

  private final Provider<UserSession> userSessionProvider;

  public UserSearchActivity_MembersInjector(
      Provider<PagedListViewModelFactory> usersListViewModelFactoryProvider,
      Provider<UserSession> userSessionProvider) {
    this.usersListViewModelFactoryProvider = usersListViewModelFactoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<UserSearchActivity> create(
      Provider<PagedListViewModelFactory> usersListViewModelFactoryProvider,
      Provider<UserSession> userSessionProvider) {
    return new UserSearchActivity_MembersInjector(
        usersListViewModelFactoryProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(UserSearchActivity instance) {
    // Each call to get() may yield a new or a shared instance, depending on how the provider is
    // scoped.
    injectUsersListViewModelFactory(
        instance, usersListViewModelFactoryProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectUsersListViewModelFactory(
      UserSearchActivity instance,
      PagedListViewModelFactory usersListViewModelFactory) {
    instance.usersListViewModelFactory = usersListViewModelFactory;
  }

  public static void injectUserSession(UserSearchActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
