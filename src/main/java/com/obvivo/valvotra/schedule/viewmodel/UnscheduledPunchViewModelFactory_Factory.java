/*
 * Builds UnscheduledPunchViewModelFactory objects from a single PerformPunchUseCase Provider,
 * which is resolved anew on every get call through provideInstance.
 * newUnscheduledPunchViewModelFactory takes an already resolved use case instead.
 */
package com.obvivo.valvotra.schedule.viewmodel;

import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnscheduledPunchViewModelFactory_Factory implements Factory<UnscheduledPunchViewModelFactory> {
  private final Provider<PerformPunchUseCase> performPunchUseCaseProvider;

  public UnscheduledPunchViewModelFactory_Factory(
      Provider<PerformPunchUseCase> performPunchUseCaseProvider) {
    this.performPunchUseCaseProvider = performPunchUseCaseProvider;
  }

  /**
   * Makes a new factory object on each call. Whether the use case inside is shared depends on the
   * provider's binding.
   */
  @Override
  public UnscheduledPunchViewModelFactory get() {
    return provideInstance(performPunchUseCaseProvider);
  }

  public static UnscheduledPunchViewModelFactory provideInstance(
      Provider<PerformPunchUseCase> performPunchUseCaseProvider) {
    return new UnscheduledPunchViewModelFactory(performPunchUseCaseProvider.get());
  }

  public static UnscheduledPunchViewModelFactory_Factory create(
      Provider<PerformPunchUseCase> performPunchUseCaseProvider) {
    return new UnscheduledPunchViewModelFactory_Factory(performPunchUseCaseProvider);
  }

  public static UnscheduledPunchViewModelFactory newUnscheduledPunchViewModelFactory(
      PerformPunchUseCase ppuc) {
    return new UnscheduledPunchViewModelFactory(ppuc);
  }
}
