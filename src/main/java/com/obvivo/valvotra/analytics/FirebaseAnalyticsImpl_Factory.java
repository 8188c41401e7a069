/*
 * Builds FirebaseAnalyticsImpl objects from a FirebaseAnalytics provider and a User provider:
 * get() delegates to provideInstance, which reads both providers and calls the constructor.
 */
package com.obvivo.valvotra.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obvivo.valvotra.api.User;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsImpl_Factory implements Factory<FirebaseAnalyticsImpl> {
  private final Provider<FirebaseAnalytics> firebaseProvider;

  private final Provider<User> userProvider;

  public FirebaseAnalyticsImpl_Factory(Provider<FirebaseAnalytics> firebaseProvider,
      Provider<User> userProvider) {
    this.firebaseProvider = firebaseProvider;
    this.userProvider = userProvider;
  }

  @Override
  public FirebaseAnalyticsImpl get() {
    return provideInstance(firebaseProvider, userProvider);
  }

  /**
   * Reads each provider once per call and constructs a new FirebaseAnalyticsImpl, so repeated
   * get() calls return separate objects unless a scope elsewhere caches them.
   */
  public static FirebaseAnalyticsImpl provideInstance(Provider<FirebaseAnalytics> firebaseProvider,
      Provider<User> userProvider) {
    return new FirebaseAnalyticsImpl(firebaseProvider.get(), userProvider.get());
  }

  public static FirebaseAnalyticsImpl_Factory create(Provider<FirebaseAnalytics> firebaseProvider,
      Provider<User> userProvider) {
    return new FirebaseAnalyticsImpl_Factory(firebaseProvider, userProvider);
  }

  /**
   * Skips the providers for callers that already hold both values.
   */
  public static FirebaseAnalyticsImpl newFirebaseAnalyticsImpl(FirebaseAnalytics firebase,
      User user) {
    return new FirebaseAnalyticsImpl(firebase, user);
  }
}
