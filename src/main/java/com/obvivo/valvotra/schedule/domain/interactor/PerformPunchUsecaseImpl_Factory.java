/*
 * Provides PerformPunchUsecaseImpl objects to Dagger, resolving the single ScheduleRepository
 * dependency through a Provider each time one is requested.
 */
package com.obvivo.valvotra.schedule.domain.interactor;

import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformPunchUsecaseImpl_Factory implements Factory<PerformPunchUsecaseImpl> {
  private final Provider<ScheduleRepository> repositoryProvider;

  public PerformPunchUsecaseImpl_Factory(Provider<ScheduleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PerformPunchUsecaseImpl get() {
    return provideInstance(repositoryProvider);
  }

  /**
   * Static, so it can be used without a factory instance; get() simply forwards its own provider
   * here.
   */
  public static PerformPunchUsecaseImpl provideInstance(
      Provider<ScheduleRepository> repositoryProvider) {
    return new PerformPunchUsecaseImpl(repositoryProvider.get());
  }

  /**
   * Only wraps the provider, the same as calling the constructor.
   */
  public static PerformPunchUsecaseImpl_Factory create(
      Provider<ScheduleRepository> repositoryProvider) {
    return new PerformPunchUsecaseImpl_Factory(repositoryProvider);
  }

  /**
   * Skips the provider, for callers that already hold a repository.
   */
  public static PerformPunchUsecaseImpl newPerformPunchUsecaseImpl(ScheduleRepository repository) {
    return new PerformPunchUsecaseImpl(repository);
  }
}
