/*
 * Supplies a ScheduleDataBase by resolving an Application and a User and passing both to
 * UserModule.providesDataBase. The instance get() forwards the stored module and the two providers
 * to provideInstance. That method resolves the providers and calls proxyProvidesDataBase, which
 * enforces a non-null result.
 */
package com.obvivo.valvotra.di;

import android.app.Application;

import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.schedule.cache.db.ScheduleDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesDataBaseFactory implements Factory<ScheduleDataBase> {
  private final UserModule module;

  private final Provider<Application> appProvider;

  private final Provider<User> userProvider;

  public UserModule_ProvidesDataBaseFactory(UserModule module,
      Provider<Application> appProvider, Provider<User> userProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ScheduleDataBase get() {
    return provideInstance(module, appProvider, userProvider);
  }

  public static ScheduleDataBase provideInstance(UserModule module,
      Provider<Application> appProvider, Provider<User> userProvider) {
    // Java evaluates arguments left to right, so appProvider.get() runs before userProvider.get(),
    // and a failure from either provider stops the call before providesDataBase is reached.
    return proxyProvidesDataBase(module, appProvider.get(), userProvider.get());
  }

  public static UserModule_ProvidesDataBaseFactory create(UserModule module,
      Provider<Application> appProvider, Provider<User> userProvider) {
    return new UserModule_ProvidesDataBaseFactory(module, appProvider, userProvider);
  }

  public static ScheduleDataBase proxyProvidesDataBase(UserModule instance, Application app,
      User user) {
    // A null database from the module method causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesDataBase(app, user), "Cannot return null from a non-@Nullable @Provides method");
  }
}
