/*
 * Builds LoginUtils for the graph: get() pulls a LoginApi from its provider and hands it to
 * LoginModule.provideLoginUtils. Nothing is kept between calls, so each get() may yield a new
 * LoginUtils unless the module reuses one.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.connection.LoginApi;
import com.obvivo.valvotra.login.LoginUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginUtilsFactory implements Factory<LoginUtils> {
  private final LoginModule module;

  private final Provider<LoginApi> loginApiProvider;

  public LoginModule_ProvideLoginUtilsFactory(LoginModule module,
      Provider<LoginApi> loginApiProvider) {
    this.module = module;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public LoginUtils get() {
    return provideInstance(module, loginApiProvider);
  }

  public static LoginUtils provideInstance(LoginModule module,
      Provider<LoginApi> loginApiProvider) {
    // The LoginApi is resolved only here, when a LoginUtils is requested, so its own dependencies
    // are not built when this factory is created.
    return proxyProvideLoginUtils(module, loginApiProvider.get());
  }

  public static LoginModule_ProvideLoginUtilsFactory create(LoginModule module,
      Provider<LoginApi> loginApiProvider) {
    return new LoginModule_ProvideLoginUtilsFactory(module, loginApiProvider);
  }

  public static LoginUtils proxyProvideLoginUtils(LoginModule instance, LoginApi loginApi) {
    return Preconditions.checkNotNull(instance.provideLoginUtils(loginApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
