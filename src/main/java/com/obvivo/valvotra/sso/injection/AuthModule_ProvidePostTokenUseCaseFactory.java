/*
 * Produces the PostOauthUseCase binding by resolving a PostOauthUseCaseImpl from its provider on
 * every get() and passing it through the module's providePostTokenUseCase. The module instance is
 * fixed at construction, and only the implementation is looked up per call.
 */
package com.obvivo.valvotra.sso.injection;

import com.obvivo.valvotra.sso.domain.PostOauthUseCase;
import com.obvivo.valvotra.sso.domain.PostOauthUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvidePostTokenUseCaseFactory implements Factory<PostOauthUseCase> {
  private final AuthModule module;

  private final Provider<PostOauthUseCaseImpl> useCaseProvider;

  public AuthModule_ProvidePostTokenUseCaseFactory(AuthModule module,
      Provider<PostOauthUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PostOauthUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  /**
   * Takes providers rather than instances, so each call resolves a current PostOauthUseCaseImpl
   * before asking the module.
   */
  public static PostOauthUseCase provideInstance(AuthModule module,
      Provider<PostOauthUseCaseImpl> useCaseProvider) {
    return proxyProvidePostTokenUseCase(module, useCaseProvider.get());
  }

  public static AuthModule_ProvidePostTokenUseCaseFactory create(AuthModule module,
      Provider<PostOauthUseCaseImpl> useCaseProvider) {
    return new AuthModule_ProvidePostTokenUseCaseFactory(module, useCaseProvider);
  }

  public static PostOauthUseCase proxyProvidePostTokenUseCase(AuthModule module,
      PostOauthUseCaseImpl useCase) {
    // Preconditions.checkNotNull turns a null module result into a NullPointerException with this
    // message. A consumer of PostOauthUseCase therefore never sees null.
    return Preconditions.checkNotNull(module.providePostTokenUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
