/*
 * Supplies a GetUserDetailUseCase by taking the implementation object from its provider and
 * handing it to the module's provideGetUserDetailUseCase. get() forwards to the static
 * provideInstance, which resolves the provider and then calls proxyProvideGetUserDetailUseCase.
 * The factory keeps no result, so every get() reaches the module again.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.userdetail.domain.GetUserDetailUseCase;
import com.obvivo.valvotra.userdetail.domain.GetUserDetailUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideGetUserDetailUseCaseFactory implements Factory<GetUserDetailUseCase> {
  private final UserModule module;

  private final Provider<GetUserDetailUseCaseImpl> useCaseProvider;

  public UserModule_ProvideGetUserDetailUseCaseFactory(UserModule module,
      Provider<GetUserDetailUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GetUserDetailUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static GetUserDetailUseCase provideInstance(UserModule module,
      Provider<GetUserDetailUseCaseImpl> useCaseProvider) {
    // The implementation is fetched from its provider on this call, not when the factory is
    // constructed.
    return proxyProvideGetUserDetailUseCase(module, useCaseProvider.get());
  }

  public static UserModule_ProvideGetUserDetailUseCaseFactory create(UserModule module,
      Provider<GetUserDetailUseCaseImpl> useCaseProvider) {
    return new UserModule_ProvideGetUserDetailUseCaseFactory(module, useCaseProvider);
  }

  public static GetUserDetailUseCase proxyProvideGetUserDetailUseCase(UserModule instance,
      GetUserDetailUseCaseImpl useCase) {
    // If the module method returns null, checkNotNull fails here with NullPointerException, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideGetUserDetailUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
