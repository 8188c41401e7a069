/*
 * Maps the concrete GetLastPunchTimeTimeUseCaseImpl onto the GetLastPunchTimeUseCase interface
 * through ScheduleActivityModule.provideGetLastPunchUseCase. The implementation is resolved from a
 * Provider on each request, and the module's return value is checked for null before it is
 * returned.
 */
package com.obvivo.valvotra.schedule.injection;

import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeTimeUseCaseImpl;
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleActivityModule_ProvideGetLastPunchUseCaseFactory
    implements Factory<GetLastPunchTimeUseCase> {
  private final ScheduleActivityModule module;

  /**
   * Provider for the implementation type. Its type name differs from the interface it is bound to,
   * so both names are needed when searching for usages.
   */
  private final Provider<GetLastPunchTimeTimeUseCaseImpl> timeUseCaseProvider;

  public ScheduleActivityModule_ProvideGetLastPunchUseCaseFactory(
      ScheduleActivityModule module,
      Provider<GetLastPunchTimeTimeUseCaseImpl> timeUseCaseProvider) {
    this.module = module;
    this.timeUseCaseProvider = timeUseCaseProvider;
  }

  @Override
  public GetLastPunchTimeUseCase get() {
    return provideInstance(module, timeUseCaseProvider);
  }

  public static GetLastPunchTimeUseCase provideInstance(
      ScheduleActivityModule module,
      Provider<GetLastPunchTimeTimeUseCaseImpl> timeUseCaseProvider) {
    // Each call resolves an implementation from the provider, which is new every time unless that
    // provider caches.
    return proxyProvideGetLastPunchUseCase(module, timeUseCaseProvider.get());
  }

  public static ScheduleActivityModule_ProvideGetLastPunchUseCaseFactory create(
      ScheduleActivityModule module,
      Provider<GetLastPunchTimeTimeUseCaseImpl> timeUseCaseProvider) {
    return new ScheduleActivityModule_ProvideGetLastPunchUseCaseFactory(
        module, timeUseCaseProvider);
  }

  /**
   * A null from the module method triggers a NullPointerException with a fixed message instead of
   * being returned.
   */
  public static GetLastPunchTimeUseCase proxyProvideGetLastPunchUseCase(
      ScheduleActivityModule instance, GetLastPunchTimeTimeUseCaseImpl timeUseCase) {
    return Preconditions.checkNotNull(
        instance.provideGetLastPunchUseCase(timeUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
