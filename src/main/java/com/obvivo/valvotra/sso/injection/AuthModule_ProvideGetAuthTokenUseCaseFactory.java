/*
 * Binds GetAuthTokenFromCodeUseCase to whatever the module's provideGetAuthTokenUseCase returns
 * when it is given the GetAuthTokenFromCodeUseCaseImpl resolved from the provider. The call path
 * is get(), then provideInstance, which resolves the dependency, then the proxy method, which
 * calls the module and checks for null.
 */
package com.obvivo.valvotra.sso.injection;

import com.obvivo.valvotra.sso.domain.GetAuthTokenFromCodeUseCase;
import com.obvivo.valvotra.sso.domain.GetAuthTokenFromCodeUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideGetAuthTokenUseCaseFactory implements Factory<GetAuthTokenFromCodeUseCase> {
  private final AuthModule module;

  private final Provider<GetAuthTokenFromCodeUseCaseImpl> useCaseProvider;

  public AuthModule_ProvideGetAuthTokenUseCaseFactory(AuthModule module,
      Provider<GetAuthTokenFromCodeUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GetAuthTokenFromCodeUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static GetAuthTokenFromCodeUseCase provideInstance(AuthModule module,
      Provider<GetAuthTokenFromCodeUseCaseImpl> useCaseProvider) {
    // The implementation is resolved at call time, not at construction, so building this factory
    // does not yet create a GetAuthTokenFromCodeUseCaseImpl.
    return proxyProvideGetAuthTokenUseCase(module, useCaseProvider.get());
  }

  public static AuthModule_ProvideGetAuthTokenUseCaseFactory create(AuthModule module,
      Provider<GetAuthTokenFromCodeUseCaseImpl> useCaseProvider) {
    return new AuthModule_ProvideGetAuthTokenUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Static so that code already holding an implementation can reach the module binding without a
   * provider.
   */
  public static GetAuthTokenFromCodeUseCase proxyProvideGetAuthTokenUseCase(AuthModule module,
      GetAuthTokenFromCodeUseCaseImpl useCase) {
    // A null returned by the module fails at once with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideGetAuthTokenUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
