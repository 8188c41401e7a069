/*
 * Builds ClearScheduleUseCaseImpl objects for Dagger's object graph from a ScheduleRepository
 * supplied through a Provider.
 */
package com.obvivo.valvotra.schedule.domain.interactor;

import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearScheduleUseCaseImpl_Factory implements Factory<ClearScheduleUseCaseImpl> {
  /**
   * Kept as a Provider so the repository is fetched only when an instance is requested, not when
   * the factory is built.
   */
  private final Provider<ScheduleRepository> repositoryProvider;

  public ClearScheduleUseCaseImpl_Factory(Provider<ScheduleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearScheduleUseCaseImpl get() {
    // Nothing is cached here, so each call builds a new use case and asks the provider again for
    // its repository.
    return provideInstance(repositoryProvider);
  }

  public static ClearScheduleUseCaseImpl provideInstance(
      Provider<ScheduleRepository> repositoryProvider) {
    return new ClearScheduleUseCaseImpl(repositoryProvider.get());
  }

  public static ClearScheduleUseCaseImpl_Factory create(
      Provider<ScheduleRepository> repositoryProvider) {
    return new ClearScheduleUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Bypasses the provider entirely, for callers that already hold a repository.
   */
  public static ClearScheduleUseCaseImpl newClearScheduleUseCaseImpl(
      ScheduleRepository repository) {
    return new ClearScheduleUseCaseImpl(repository);
  }
}
