/*
 * Supplies a PerformPunchUseCase by giving the PerformPunchUsecaseImpl from useCaseProvider to
 * ScheduleSharedModule.providePerformPunchUseCase. Calls flow from get() to provideInstance to
 * proxyProvidePerformPunchUseCase; the last resolves nothing itself and only invokes the module
 * with a ready implementation, then checks for null. create is the static entry point that pairs a
 * module with its provider.
 */
package com.obvivo.valvotra.schedule.injection;

import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUsecaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleSharedModule_ProvidePerformPunchUseCaseFactory implements Factory<PerformPunchUseCase> {
  private final ScheduleSharedModule module;

  private final Provider<PerformPunchUsecaseImpl> useCaseProvider;

  public ScheduleSharedModule_ProvidePerformPunchUseCaseFactory(ScheduleSharedModule module,
      Provider<PerformPunchUsecaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PerformPunchUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static PerformPunchUseCase provideInstance(ScheduleSharedModule module,
      Provider<PerformPunchUsecaseImpl> useCaseProvider) {
    // The implementation is obtained here on every call, so each request reaches the provider.
    return proxyProvidePerformPunchUseCase(module, useCaseProvider.get());
  }

  public static ScheduleSharedModule_ProvidePerformPunchUseCaseFactory create(
      ScheduleSharedModule module, Provider<PerformPunchUsecaseImpl> useCaseProvider) {
    return new ScheduleSharedModule_ProvidePerformPunchUseCaseFactory(module, useCaseProvider);
  }

  public static PerformPunchUseCase proxyProvidePerformPunchUseCase(
      ScheduleSharedModule instance, PerformPunchUsecaseImpl useCase) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePerformPunchUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
