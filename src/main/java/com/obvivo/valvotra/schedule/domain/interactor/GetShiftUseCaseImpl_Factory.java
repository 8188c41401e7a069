/*
 * Produces GetShiftUseCaseImpl instances for Dagger, each constructed with a ScheduleRepository
 * taken from the held Provider.
 */
package com.obvivo.valvotra.schedule.domain.interactor;

import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShiftUseCaseImpl_Factory implements Factory<GetShiftUseCaseImpl> {
  /**
   * Final and set once in the constructor; the provider itself is never replaced.
   */
  private final Provider<ScheduleRepository> repositoryProvider;

  public GetShiftUseCaseImpl_Factory(Provider<ScheduleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetShiftUseCaseImpl get() {
    return provideInstance(repositoryProvider);
  }

  /**
   * Calls the provider once per use case. An unscoped provider could therefore hand each use case
   * its own repository.
   */
  public static GetShiftUseCaseImpl provideInstance(
      Provider<ScheduleRepository> repositoryProvider) {
    return new GetShiftUseCaseImpl(repositoryProvider.get());
  }

  public static GetShiftUseCaseImpl_Factory create(
      Provider<ScheduleRepository> repositoryProvider) {
    return new GetShiftUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Plain construction path that takes an already resolved repository.
   */
  public static GetShiftUseCaseImpl newGetShiftUseCaseImpl(ScheduleRepository repository) {
    return new GetShiftUseCaseImpl(repository);
  }
}
