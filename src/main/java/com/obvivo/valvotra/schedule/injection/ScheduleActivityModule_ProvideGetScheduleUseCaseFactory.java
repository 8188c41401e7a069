/*
 * Binds GetScheduleFromDbUseCase by feeding a GetScheduleFromDbUseCaseImpl from its provider into
 * ScheduleActivityModule.provideGetScheduleUseCase. The implementation is resolved on each
 * request, and the module's result must be non-null. This factory always takes the Impl type,
 * never the mock variant.
 */
package com.obvivo.valvotra.schedule.injection;

import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromDbUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromDbUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleActivityModule_ProvideGetScheduleUseCaseFactory
    implements Factory<GetScheduleFromDbUseCase> {
  private final ScheduleActivityModule module;

  /**
   * Typed to the concrete Impl, so swapping implementations here means changing this provider's
   * type.
   */
  private final Provider<GetScheduleFromDbUseCaseImpl> useCaseProvider;

  public ScheduleActivityModule_ProvideGetScheduleUseCaseFactory(
      ScheduleActivityModule module, Provider<GetScheduleFromDbUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GetScheduleFromDbUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static GetScheduleFromDbUseCase provideInstance(
      ScheduleActivityModule module, Provider<GetScheduleFromDbUseCaseImpl> useCaseProvider) {
    // One implementation is resolved per call and passed directly to the module method.
    return proxyProvideGetScheduleUseCase(module, useCaseProvider.get());
  }

  public static ScheduleActivityModule_ProvideGetScheduleUseCaseFactory create(
      ScheduleActivityModule module, Provider<GetScheduleFromDbUseCaseImpl> useCaseProvider) {
    return new ScheduleActivityModule_ProvideGetScheduleUseCaseFactory(module, useCaseProvider);
  }

  /**
   * checkNotNull turns a null module result into a NullPointerException, so a
   * GetScheduleFromDbUseCase returned from here is never null.
   */
  public static GetScheduleFromDbUseCase proxyProvideGetScheduleUseCase(
      ScheduleActivityModule instance, GetScheduleFromDbUseCaseImpl useCase) {
    return Preconditions.checkNotNull(
        instance.provideGetScheduleUseCase(useCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
