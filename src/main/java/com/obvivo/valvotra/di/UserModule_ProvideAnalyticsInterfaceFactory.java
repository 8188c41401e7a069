/*
 * Builds the session's AnalyticsInterface on request by getting the application and user from
 * their providers and passing them to UserModule.provideAnalyticsInterface. get, provideInstance
 * and proxyProvideAnalyticsInterface form one chain, and the last one rejects a null result.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.analytics.AnalyticsInterface;
import com.obvivo.valvotra.api.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module and two providers but caches nothing, so each get asks both providers again and
 * calls the module method anew.
 */
public final class UserModule_ProvideAnalyticsInterfaceFactory implements Factory<AnalyticsInterface> {
  private final UserModule module;

  private final Provider<ValvotraApp> appProvider;

  private final Provider<User> userProvider;

  public UserModule_ProvideAnalyticsInterfaceFactory(UserModule module,
      Provider<ValvotraApp> appProvider, Provider<User> userProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.userProvider = userProvider;
  }

  @Override
  public AnalyticsInterface get() {
    return provideInstance(module, appProvider, userProvider);
  }

  public static AnalyticsInterface provideInstance(UserModule module, Provider<ValvotraApp> appProvider,
      Provider<User> userProvider) {
    return proxyProvideAnalyticsInterface(module, appProvider.get(), userProvider.get());
  }

  public static UserModule_ProvideAnalyticsInterfaceFactory create(UserModule module,
      Provider<ValvotraApp> appProvider, Provider<User> userProvider) {
    return new UserModule_ProvideAnalyticsInterfaceFactory(module, appProvider, userProvider);
  }

  public static AnalyticsInterface proxyProvideAnalyticsInterface(UserModule instance, ValvotraApp app,
      User user) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, since the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideAnalyticsInterface(app, user), "Cannot return null from a non-@Nullable @Provides method");
  }
}
