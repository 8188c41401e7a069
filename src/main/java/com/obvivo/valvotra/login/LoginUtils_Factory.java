/*
 * Builds LoginUtils objects. get() delegates to provideInstance, which asks the stored provider
 * for a LoginApi on every call, so each get() constructs a new LoginUtils. newLoginUtils skips the
 * provider for a caller that already holds a LoginApi.
 */
package com.obvivo.valvotra.login;

import com.obvivo.valvotra.connection.LoginApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUtils_Factory implements Factory<LoginUtils> {
  private final Provider<LoginApi> loginApiProvider;

  public LoginUtils_Factory(Provider<LoginApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public LoginUtils get() {
    return provideInstance(loginApiProvider);
  }

  public static LoginUtils provideInstance(Provider<LoginApi> loginApiProvider) {
    return new LoginUtils(loginApiProvider.get());
  }

  public static LoginUtils_Factory create(Provider<LoginApi> loginApiProvider) {
    return new LoginUtils_Factory(loginApiProvider);
  }

  public static LoginUtils newLoginUtils(LoginApi loginApi) {
    return new LoginUtils(loginApi);
  }
}
