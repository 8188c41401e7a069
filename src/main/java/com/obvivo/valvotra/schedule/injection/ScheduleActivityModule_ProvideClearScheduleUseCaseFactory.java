/*
 * Binds ClearScheduleUseCase for the schedule screen. A ClearScheduleUseCaseImpl is taken from its
 * provider and passed to ScheduleActivityModule.provideClearScheduleUseCase, whose return value is
 * checked for null. Dependents see only the interface type.
 */
package com.obvivo.valvotra.schedule.injection;

import com.obvivo.valvotra.schedule.domain.interactor.ClearScheduleUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.ClearScheduleUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleActivityModule_ProvideClearScheduleUseCaseFactory
    implements Factory<ClearScheduleUseCase> {
  private final ScheduleActivityModule module;

  /**
   * Resolved only when get() runs, so constructing this factory never builds the implementation.
   */
  private final Provider<ClearScheduleUseCaseImpl> useCaseProvider;

  public ScheduleActivityModule_ProvideClearScheduleUseCaseFactory(
      ScheduleActivityModule module, Provider<ClearScheduleUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ClearScheduleUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static ClearScheduleUseCase provideInstance(
      ScheduleActivityModule module, Provider<ClearScheduleUseCaseImpl> useCaseProvider) {
    // One implementation is fetched per call and handed straight to the module.
    return proxyProvideClearScheduleUseCase(module, useCaseProvider.get());
  }

  public static ScheduleActivityModule_ProvideClearScheduleUseCaseFactory create(
      ScheduleActivityModule module, Provider<ClearScheduleUseCaseImpl> useCaseProvider) {
    return new ScheduleActivityModule_ProvideClearScheduleUseCaseFactory(module, useCaseProvider);
  }

  /**
   * If the module method returns null, checkNotNull throws a NullPointerException, so the null
   * never reaches a caller.
   */
  public static ClearScheduleUseCase proxyProvideClearScheduleUseCase(
      ScheduleActivityModule instance, ClearScheduleUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideClearScheduleUseCase(useCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
