/*
 * get() hands the stored module and Retrofit provider to the static provideInstance. That method
 * pulls the Retrofit object and passes it to the static proxy method, which calls the module's
 * provide method for the API interface. No result is cached, so every get() calls the module
 * again, and the static methods let callers skip the factory object.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies ObvivoApiInterface from a Retrofit instance. The Retrofit provider is resolved only
 * when get() runs.
 */
public final class UserModule_ProvideObvivoApiInterfaceFactory implements Factory<ObvivoApiInterface> {
  private final UserModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserModule_ProvideObvivoApiInterfaceFactory(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ObvivoApiInterface get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ObvivoApiInterface provideInstance(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideObvivoApiInterface(module, retrofitProvider.get());
  }

  public static UserModule_ProvideObvivoApiInterfaceFactory create(UserModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserModule_ProvideObvivoApiInterfaceFactory(module, retrofitProvider);
  }

  public static ObvivoApiInterface proxyProvideObvivoApiInterface(UserModule instance,
      Retrofit retrofit) {
    // checkNotNull makes a null API interface from the module fail with NullPointerException here.
    return Preconditions.checkNotNull(instance.provideObvivoApiInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
