/*
 * Hands Dagger new GetScheduleFromDbUseCaseImpl objects, each built around a ScheduleRepository
 * pulled from the stored Provider.
 */
package com.obvivo.valvotra.schedule.domain.interactor;

import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetScheduleFromDbUseCaseImpl_Factory
    implements Factory<GetScheduleFromDbUseCaseImpl> {
  private final Provider<ScheduleRepository> repositoryProvider;

  public GetScheduleFromDbUseCaseImpl_Factory(Provider<ScheduleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetScheduleFromDbUseCaseImpl get() {
    return provideInstance(repositoryProvider);
  }

  /**
   * Shared by get() and by callers that hold only a provider. The repository is fetched and the
   * use case constructed in one step, so each call yields a distinct object.
   */
  public static GetScheduleFromDbUseCaseImpl provideInstance(
      Provider<ScheduleRepository> repositoryProvider) {
    return new GetScheduleFromDbUseCaseImpl(repositoryProvider.get());
  }

  public static GetScheduleFromDbUseCaseImpl_Factory create(
      Provider<ScheduleRepository> repositoryProvider) {
    return new GetScheduleFromDbUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Use when the repository is already in hand.
   */
  public static GetScheduleFromDbUseCaseImpl newGetScheduleFromDbUseCaseImpl(
      ScheduleRepository repository) {
    return new GetScheduleFromDbUseCaseImpl(repository);
  }
}
