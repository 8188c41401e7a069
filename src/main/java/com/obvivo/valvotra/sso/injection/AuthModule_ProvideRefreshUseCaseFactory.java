/*
 * Produces the RefreshTokenUseCase binding from the module's provideRefreshUseCase, feeding it the
 * RefreshTokenUseCaseImpl taken from the provider. Control flows from get() through
 * provideInstance to the proxy method. The provider and the module are both consulted again on
 * every call.
 */
package com.obvivo.valvotra.sso.injection;

import com.obvivo.valvotra.sso.domain.RefreshTokenUseCase;
import com.obvivo.valvotra.sso.domain.RefreshTokenUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideRefreshUseCaseFactory implements Factory<RefreshTokenUseCase> {
  private final AuthModule module;

  private final Provider<RefreshTokenUseCaseImpl> useCaseProvider;

  public AuthModule_ProvideRefreshUseCaseFactory(AuthModule module,
      Provider<RefreshTokenUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RefreshTokenUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static RefreshTokenUseCase provideInstance(AuthModule module,
      Provider<RefreshTokenUseCaseImpl> useCaseProvider) {
    return proxyProvideRefreshUseCase(module, useCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor. Nothing is resolved until get() or provideInstance is
   * called.
   */
  public static AuthModule_ProvideRefreshUseCaseFactory create(AuthModule module,
      Provider<RefreshTokenUseCaseImpl> useCaseProvider) {
    return new AuthModule_ProvideRefreshUseCaseFactory(module, useCaseProvider);
  }

  public static RefreshTokenUseCase proxyProvideRefreshUseCase(AuthModule module,
      RefreshTokenUseCaseImpl useCase) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of passing null on.
    return Preconditions.checkNotNull(module.provideRefreshUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
