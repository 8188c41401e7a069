/*
 * Creates ChatApi on request by getting the Retrofit instance from its provider and letting
 * UserModule.provideChatApi build the interface from it.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.chat.v2.ChatApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds no built ChatApi, so each get repeats the provider lookup and the Retrofit create call.
 */
public final class UserModule_ProvideChatApiFactory implements Factory<ChatApi> {
  private final UserModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserModule_ProvideChatApiFactory(UserModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ChatApi provideInstance(UserModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideChatApi(module, retrofitProvider.get());
  }

  public static UserModule_ProvideChatApiFactory create(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserModule_ProvideChatApiFactory(module, retrofitProvider);
  }

  public static ChatApi proxyProvideChatApi(UserModule instance, Retrofit obvivoRetrofit) {
    // Throws NullPointerException with this message if the module ever returns null for ChatApi.
    return Preconditions.checkNotNull(instance.provideChatApi(obvivoRetrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
