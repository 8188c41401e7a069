/*
 * Supplies the FetchCompanyDetailUseCase interface by asking its provider for the concrete
 * FetchCompanyDetailUseCaseImpl and handing it to the module's provideFetchCompanyUseCase, which
 * decides what is bound. Each get() resolves the implementation from the provider again and calls
 * the module again. This class keeps no instance of its own.
 */
package com.obvivo.valvotra.sso.injection;

import com.obvivo.valvotra.sso.domain.FetchCompanyDetailUseCase;
import com.obvivo.valvotra.sso.domain.FetchCompanyDetailUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideFetchCompanyUseCaseFactory implements Factory<FetchCompanyDetailUseCase> {
  private final AuthModule module;

  private final Provider<FetchCompanyDetailUseCaseImpl> useCaseProvider;

  public AuthModule_ProvideFetchCompanyUseCaseFactory(AuthModule module,
      Provider<FetchCompanyDetailUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FetchCompanyDetailUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static FetchCompanyDetailUseCase provideInstance(AuthModule module,
      Provider<FetchCompanyDetailUseCaseImpl> useCaseProvider) {
    return proxyProvideFetchCompanyUseCase(module, useCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor. The provider is stored unresolved, so the implementation
   * is only built when get() runs.
   */
  public static AuthModule_ProvideFetchCompanyUseCaseFactory create(AuthModule module,
      Provider<FetchCompanyDetailUseCaseImpl> useCaseProvider) {
    return new AuthModule_ProvideFetchCompanyUseCaseFactory(module, useCaseProvider);
  }

  public static FetchCompanyDetailUseCase proxyProvideFetchCompanyUseCase(AuthModule module,
      FetchCompanyDetailUseCaseImpl useCase) {
    // A null from the module stops here with a NullPointerException carrying this message instead
    // of reaching a consumer.
    return Preconditions.checkNotNull(module.provideFetchCompanyUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
