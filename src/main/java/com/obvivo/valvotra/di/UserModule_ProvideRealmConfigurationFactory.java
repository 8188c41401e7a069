/*
 * Produces a RealmConfiguration by resolving a User, a base URL string and a RealmMigration from
 * their providers and passing them to the module's provideRealmConfiguration. get() delegates to
 * provideInstance, which resolves the three providers in that order and calls
 * proxyProvideRealmConfiguration, where a null result is rejected. Nothing is stored, so each
 * get() resolves the providers again and calls the module anew.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.api.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import javax.inject.Provider;

public final class UserModule_ProvideRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final UserModule module;

  private final Provider<User> userProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<RealmMigration> realmMigrationProvider;

  public UserModule_ProvideRealmConfigurationFactory(UserModule module, Provider<User> userProvider,
      Provider<String> baseUrlProvider, Provider<RealmMigration> realmMigrationProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.realmMigrationProvider = realmMigrationProvider;
  }

  @Override
  public RealmConfiguration get() {
    return provideInstance(module, userProvider, baseUrlProvider, realmMigrationProvider);
  }

  public static RealmConfiguration provideInstance(UserModule module, Provider<User> userProvider,
      Provider<String> baseUrlProvider, Provider<RealmMigration> realmMigrationProvider) {
    // The User is fetched at call time, so the module receives whichever user the provider returns
    // when get() runs.
    return proxyProvideRealmConfiguration(module, userProvider.get(), baseUrlProvider.get(), realmMigrationProvider.get());
  }

  public static UserModule_ProvideRealmConfigurationFactory create(UserModule module,
      Provider<User> userProvider, Provider<String> baseUrlProvider,
      Provider<RealmMigration> realmMigrationProvider) {
    return new UserModule_ProvideRealmConfigurationFactory(module, userProvider, baseUrlProvider, realmMigrationProvider);
  }

  public static RealmConfiguration proxyProvideRealmConfiguration(UserModule instance, User user,
      String baseUrl, RealmMigration realmMigration) {
    // A null configuration from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideRealmConfiguration(user, baseUrl, realmMigration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
