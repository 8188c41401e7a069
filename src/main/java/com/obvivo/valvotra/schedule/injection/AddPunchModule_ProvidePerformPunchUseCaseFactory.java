/*
 * Exposes a PerformPunchUseCase by handing a PerformPunchUsecaseImpl from its provider to
 * AddPunchModule.providePerformPunchUseCase. Dependents request the interface, the module decides
 * how the concrete type maps to it, and a null result is rejected.
 */
package com.obvivo.valvotra.schedule.injection;

import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUsecaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPunchModule_ProvidePerformPunchUseCaseFactory
    implements Factory<PerformPunchUseCase> {
  private final AddPunchModule module;

  /**
   * Supplies the concrete implementation; any dependencies it has are resolved inside this
   * provider, not in this factory.
   */
  private final Provider<PerformPunchUsecaseImpl> useCaseProvider;

  public AddPunchModule_ProvidePerformPunchUseCaseFactory(
      AddPunchModule module, Provider<PerformPunchUsecaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PerformPunchUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static PerformPunchUseCase provideInstance(
      AddPunchModule module, Provider<PerformPunchUsecaseImpl> useCaseProvider) {
    return proxyProvidePerformPunchUseCase(module, useCaseProvider.get());
  }

  public static AddPunchModule_ProvidePerformPunchUseCaseFactory create(
      AddPunchModule module, Provider<PerformPunchUsecaseImpl> useCaseProvider) {
    return new AddPunchModule_ProvidePerformPunchUseCaseFactory(module, useCaseProvider);
  }

  public static PerformPunchUseCase proxyProvidePerformPunchUseCase(
      AddPunchModule instance, PerformPunchUsecaseImpl useCase) {
    // Fails fast with a NullPointerException if the module returns null, rather than letting a
    // null use case reach dependents.
    return Preconditions.checkNotNull(
        instance.providePerformPunchUseCase(useCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
