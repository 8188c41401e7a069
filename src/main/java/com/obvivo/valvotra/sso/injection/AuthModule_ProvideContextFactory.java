/*
 * Supplies an android Context by asking the AuthActivity provider for the current activity and
 * passing it to the module's provideContext. A call to get() runs through provideInstance and then
 * proxyProvideContext. The provider and the module method are called again on each get(), and this
 * class holds no result of its own.
 */
package com.obvivo.valvotra.sso.injection;

import android.content.Context;

import com.obvivo.valvotra.sso.view.AuthActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideContextFactory implements Factory<Context> {
  private final AuthModule module;

  private final Provider<AuthActivity> activityProvider;

  public AuthModule_ProvideContextFactory(AuthModule module,
      Provider<AuthActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, activityProvider);
  }

  public static Context provideInstance(AuthModule module,
      Provider<AuthActivity> activityProvider) {
    // The activity is only taken from its provider here, so creating the factory does not require
    // the activity to exist yet.
    return proxyProvideContext(module, activityProvider.get());
  }
  public static AuthModule_ProvideContextFactory create(AuthModule module,
      Provider<AuthActivity> activityProvider) {
    return new AuthModule_ProvideContextFactory(module, activityProvider);
  }
  public static Context proxyProvideContext(AuthModule module,
      AuthActivity activity) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so a consumer never receives a null Context.
    return Preconditions.checkNotNull(module.provideContext(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
