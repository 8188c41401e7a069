/*
 * Builds UserSession instances from four providers, one for each constructor argument. get() pulls
 * a value from every provider and constructs a new session, with no caching at this level. create
 * wraps the providers in a factory, and newUserSession builds a session straight from ready
 * values.
 */
package com.obvivo.valvotra;

import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;

import com.obvivo.valvotra.api.User;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSession_Factory implements Factory<UserSession> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<User> userProvider;

  private final Provider<ValvotraApp> appProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserSession_Factory(
      Provider<Lifecycle> lifecycleProvider,
      Provider<User> userProvider,
      Provider<ValvotraApp> appProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userProvider = userProvider;
    this.appProvider = appProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserSession get() {
    // Delegates to the static builder so that get() and direct callers share one construction
    // path.
    return provideInstance(
        lifecycleProvider, userProvider, appProvider, sharedPreferencesProvider);
  }

  public static UserSession provideInstance(
      Provider<Lifecycle> lifecycleProvider,
      Provider<User> userProvider,
      Provider<ValvotraApp> appProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Arguments are pulled in constructor order: lifecycle, user, app, then preferences.
    return new UserSession(
        lifecycleProvider.get(), userProvider.get(), appProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Just stores the providers; no session is built until get() is called.
   */
  public static UserSession_Factory create(
      Provider<Lifecycle> lifecycleProvider,
      Provider<User> userProvider,
      Provider<ValvotraApp> appProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserSession_Factory(
        lifecycleProvider, userProvider, appProvider, sharedPreferencesProvider);
  }

  /**
   * Skips the providers entirely for callers that already hold the four values.
   */
  public static UserSession newUserSession(
      Lifecycle lifecycle, User user, ValvotraApp app, SharedPreferences sharedPreferences) {
    return new UserSession(lifecycle, user, app, sharedPreferences);
  }
}
