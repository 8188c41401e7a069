/*
 * Supplies the authToken string by taking the token from its provider and passing it through
 * UserModule.provideAuthToken.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideAuthTokenFactory implements Factory<String> {
  private final UserModule module;

  private final Provider<String> tokenProvider;

  public UserModule_ProvideAuthTokenFactory(UserModule module, Provider<String> tokenProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, tokenProvider);
  }

  /**
   * The token is fetched from tokenProvider on each call; no value is stored here.
   */
  public static String provideInstance(UserModule module, Provider<String> tokenProvider) {
    return proxyProvideAuthToken(module, tokenProvider.get());
  }

  public static UserModule_ProvideAuthTokenFactory create(UserModule module,
      Provider<String> tokenProvider) {
    return new UserModule_ProvideAuthTokenFactory(module, tokenProvider);
  }

  public static String proxyProvideAuthToken(UserModule instance, String token) {
    // A null token makes provideAuthToken return null, which checkNotNull turns into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAuthToken(token), "Cannot return null from a non-@Nullable @Provides method");
  }
}
