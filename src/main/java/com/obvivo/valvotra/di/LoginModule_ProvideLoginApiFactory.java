/*
 * Supplies a LoginApi by taking a Retrofit from its provider on each get() and passing it to
 * LoginModule.provideLoginApi. No instance is kept, so every get() calls the module again. The
 * static create, provideInstance and proxy methods let callers build the factory or get a LoginApi
 * without one.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.connection.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginModule_ProvideLoginApiFactory implements Factory<LoginApi> {
  private final LoginModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginModule_ProvideLoginApiFactory(LoginModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static LoginApi provideInstance(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideLoginApi(module, retrofitProvider.get());
  }

  public static LoginModule_ProvideLoginApiFactory create(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LoginModule_ProvideLoginApiFactory(module, retrofitProvider);
  }

  /**
   * Fails with the given message if the module returns null, so injectees never receive a null
   * LoginApi.
   */
  public static LoginApi proxyProvideLoginApi(LoginModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideLoginApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
