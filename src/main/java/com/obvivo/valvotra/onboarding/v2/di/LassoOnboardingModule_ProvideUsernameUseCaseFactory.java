/*
 * Supplies a PostUsernameUseCase by handing a PostUsernameUseCaseImpl from its provider to
 * LassoOnboardingModule.provideUsernameUseCase, so dependents receive the interface. get()
 * delegates to provideInstance, which resolves the implementation and calls
 * proxyProvideUsernameUseCase. That method invokes the module and checks the result, and create
 * builds the factory from a module and a provider.
 */
package com.obvivo.valvotra.onboarding.v2.di;

import com.obvivo.valvotra.sso.domain.PostUsernameUseCase;
import com.obvivo.valvotra.sso.domain.PostUsernameUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LassoOnboardingModule_ProvideUsernameUseCaseFactory implements Factory<PostUsernameUseCase> {
  private final LassoOnboardingModule module;

  private final Provider<PostUsernameUseCaseImpl> useCaseProvider;

  public LassoOnboardingModule_ProvideUsernameUseCaseFactory(LassoOnboardingModule module,
      Provider<PostUsernameUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PostUsernameUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static PostUsernameUseCase provideInstance(LassoOnboardingModule module,
      Provider<PostUsernameUseCaseImpl> useCaseProvider) {
    // Nothing is cached: every get() fetches the implementation again and calls the module with
    // it.
    return proxyProvideUsernameUseCase(module, useCaseProvider.get());
  }

  public static LassoOnboardingModule_ProvideUsernameUseCaseFactory create(
      LassoOnboardingModule module, Provider<PostUsernameUseCaseImpl> useCaseProvider) {
    return new LassoOnboardingModule_ProvideUsernameUseCaseFactory(module, useCaseProvider);
  }

  public static PostUsernameUseCase proxyProvideUsernameUseCase(LassoOnboardingModule instance,
      PostUsernameUseCaseImpl useCase) {
    // A null use case throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideUsernameUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
