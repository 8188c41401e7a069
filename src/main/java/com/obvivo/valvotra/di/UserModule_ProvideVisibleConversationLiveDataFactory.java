/*
 * Supplies a MutableLiveData of Integer by calling UserModule.provideVisibleConversationLiveData,
 * which takes no arguments. The module is the only state held, and get() goes through
 * provideInstance to the proxy each time, with no caching here.
 */
package com.obvivo.valvotra.di;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideVisibleConversationLiveDataFactory implements Factory<MutableLiveData<Integer>> {
  private final UserModule module;

  public UserModule_ProvideVisibleConversationLiveDataFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Integer> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<Integer> provideInstance(UserModule module) {
    return proxyProvideVisibleConversationLiveData(module);
  }

  public static UserModule_ProvideVisibleConversationLiveDataFactory create(UserModule module) {
    return new UserModule_ProvideVisibleConversationLiveDataFactory(module);
  }

  public static MutableLiveData<Integer> proxyProvideVisibleConversationLiveData(UserModule instance) {
    // A null from the module method causes checkNotNull to throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideVisibleConversationLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
