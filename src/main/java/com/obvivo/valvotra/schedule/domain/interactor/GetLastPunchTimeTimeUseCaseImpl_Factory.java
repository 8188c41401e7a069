/*
 * Supplies GetLastPunchTimeTimeUseCaseImpl instances to Dagger, resolving their single
 * ScheduleRepository dependency from a Provider at request time.
 */
package com.obvivo.valvotra.schedule.domain.interactor;

import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastPunchTimeTimeUseCaseImpl_Factory
    implements Factory<GetLastPunchTimeTimeUseCaseImpl> {
  /**
   * Resolved on each get() call, never in the constructor, so building the factory does not touch
   * the repository.
   */
  private final Provider<ScheduleRepository> repositoryProvider;

  public GetLastPunchTimeTimeUseCaseImpl_Factory(Provider<ScheduleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLastPunchTimeTimeUseCaseImpl get() {
    return provideInstance(repositoryProvider);
  }

  public static GetLastPunchTimeTimeUseCaseImpl provideInstance(
      Provider<ScheduleRepository> repositoryProvider) {
    return new GetLastPunchTimeTimeUseCaseImpl(repositoryProvider.get());
  }

  /**
   * Static wiring entry point that only wraps the given provider, the same as calling the
   * constructor.
   */
  public static GetLastPunchTimeTimeUseCaseImpl_Factory create(
      Provider<ScheduleRepository> repositoryProvider) {
    return new GetLastPunchTimeTimeUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Direct construction with an already resolved repository, skipping the provider.
   */
  public static GetLastPunchTimeTimeUseCaseImpl newGetLastPunchTimeTimeUseCaseImpl(
      ScheduleRepository repository) {
    return new GetLastPunchTimeTimeUseCaseImpl(repository);
  }
}
