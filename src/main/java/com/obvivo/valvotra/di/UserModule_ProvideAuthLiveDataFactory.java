/*
 * Supplies the session auth-status MutableLiveData by calling UserModule.provideAuthLiveData,
 * failing with NullPointerException if that returns null.
 */
package com.obvivo.valvotra.di;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no instance, so each get returns a fresh holder straight from the module.
 */
public final class UserModule_ProvideAuthLiveDataFactory implements Factory<MutableLiveData<Boolean>> {
  private final UserModule module;

  public UserModule_ProvideAuthLiveDataFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Boolean> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<Boolean> provideInstance(UserModule module) {
    return proxyProvideAuthLiveData(module);
  }

  public static UserModule_ProvideAuthLiveDataFactory create(UserModule module) {
    return new UserModule_ProvideAuthLiveDataFactory(module);
  }

  public static MutableLiveData<Boolean> proxyProvideAuthLiveData(UserModule instance) {
    return Preconditions.checkNotNull(instance.provideAuthLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
