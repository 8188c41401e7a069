/*
 * Supplies a PostOnboardingStartUseCase by taking a PostOnboardingStartUseCaseImpl from its
 * provider and handing it to UserModule.provideStartOnboardingUseCase, whose return value is
 * exposed under the interface type. The call path is get(), then provideInstance, then
 * proxyProvideStartOnboardingUseCase. The constructor and create() only store the module and the
 * provider, and nothing is resolved until get() is called.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.sso.domain.PostOnboardingStartUseCase;
import com.obvivo.valvotra.sso.domain.PostOnboardingStartUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideStartOnboardingUseCaseFactory implements Factory<PostOnboardingStartUseCase> {
  private final UserModule module;

  private final Provider<PostOnboardingStartUseCaseImpl> useCaseProvider;

  public UserModule_ProvideStartOnboardingUseCaseFactory(UserModule module,
      Provider<PostOnboardingStartUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PostOnboardingStartUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static PostOnboardingStartUseCase provideInstance(UserModule module,
      Provider<PostOnboardingStartUseCaseImpl> useCaseProvider) {
    // Each call pulls a new value from useCaseProvider, so whether the same implementation object
    // is reused depends on that provider's scope.
    return proxyProvideStartOnboardingUseCase(module, useCaseProvider.get());
  }

  public static UserModule_ProvideStartOnboardingUseCaseFactory create(UserModule module,
      Provider<PostOnboardingStartUseCaseImpl> useCaseProvider) {
    return new UserModule_ProvideStartOnboardingUseCaseFactory(module, useCaseProvider);
  }

  public static PostOnboardingStartUseCase proxyProvideStartOnboardingUseCase(UserModule instance,
      PostOnboardingStartUseCaseImpl useCase) {
    // A null result from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideStartOnboardingUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
