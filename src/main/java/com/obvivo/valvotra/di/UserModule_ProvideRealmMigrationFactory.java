/*
 * Supplies a RealmMigration straight from the module's provideRealmMigration, which takes no
 * inputs, so the factory holds only the module. get() goes through provideInstance to
 * proxyProvideRealmMigration, which calls the module and rejects null.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmMigration;

public final class UserModule_ProvideRealmMigrationFactory implements Factory<RealmMigration> {
  private final UserModule module;

  public UserModule_ProvideRealmMigrationFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public RealmMigration get() {
    return provideInstance(module);
  }

  public static RealmMigration provideInstance(UserModule module) {
    return proxyProvideRealmMigration(module);
  }

  public static UserModule_ProvideRealmMigrationFactory create(UserModule module) {
    return new UserModule_ProvideRealmMigrationFactory(module);
  }

  public static RealmMigration proxyProvideRealmMigration(UserModule instance) {
    // Each call asks the module again, and a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideRealmMigration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
