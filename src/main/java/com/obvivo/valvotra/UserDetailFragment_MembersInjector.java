/*
 * Injects UserDetailFragment's view model factory and user session. Each one comes from its own
 * Provider, captured at construction, and is assigned through a static setter that also works on
 * its own. Each setter writes the fragment's package-visible field directly.
 */
package com.obvivo.valvotra;

import com.obvivo.valvotra.di.SessionViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailFragment_MembersInjector implements MembersInjector<UserDetailFragment> {
  private final Provider<SessionViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserSession> userSessionProvider;

  public UserDetailFragment_MembersInjector(
      Provider<SessionViewModelFactory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<UserDetailFragment> create(
      Provider<SessionViewModelFactory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider) {
    return new UserDetailFragment_MembersInjector(viewModelFactoryProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(UserDetailFragment instance) {
    // The factory is requested before the session. If the factory's provider throws, the session
    // is never set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectViewModelFactory(UserDetailFragment instance,
      SessionViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserSession(UserDetailFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
