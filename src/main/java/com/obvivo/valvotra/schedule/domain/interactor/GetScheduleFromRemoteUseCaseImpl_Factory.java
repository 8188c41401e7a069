/*
 * Creates GetScheduleFromRemoteUseCaseImpl for Dagger from two providers, one for a
 * ScheduleRepository and one for a Subject of Boolean values. Both are resolved at each request
 * and passed in the order the constructor declares them.
 */
package com.obvivo.valvotra.schedule.domain.interactor;

import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class GetScheduleFromRemoteUseCaseImpl_Factory
    implements Factory<GetScheduleFromRemoteUseCaseImpl> {
  private final Provider<ScheduleRepository> repositoryProvider;

  /**
   * Typed as Subject<Boolean>, so the use case receives an object it can both emit to and
   * subscribe to. Whether every use case shares one subject depends on how this provider is
   * scoped.
   */
  private final Provider<Subject<Boolean>> invalidateScheduleSubjectProvider;

  public GetScheduleFromRemoteUseCaseImpl_Factory(
      Provider<ScheduleRepository> repositoryProvider,
      Provider<Subject<Boolean>> invalidateScheduleSubjectProvider) {
    this.repositoryProvider = repositoryProvider;
    this.invalidateScheduleSubjectProvider = invalidateScheduleSubjectProvider;
  }

  @Override
  public GetScheduleFromRemoteUseCaseImpl get() {
    return provideInstance(repositoryProvider, invalidateScheduleSubjectProvider);
  }

  /**
   * Resolves the repository first and then the subject, each exactly once per call. If either
   * provider throws, no use case is built.
   */
  public static GetScheduleFromRemoteUseCaseImpl provideInstance(
      Provider<ScheduleRepository> repositoryProvider,
      Provider<Subject<Boolean>> invalidateScheduleSubjectProvider) {
    return new GetScheduleFromRemoteUseCaseImpl(
        repositoryProvider.get(), invalidateScheduleSubjectProvider.get());
  }

  public static GetScheduleFromRemoteUseCaseImpl_Factory create(
      Provider<ScheduleRepository> repositoryProvider,
      Provider<Subject<Boolean>> invalidateScheduleSubjectProvider) {
    return new GetScheduleFromRemoteUseCaseImpl_Factory(
        repositoryProvider, invalidateScheduleSubjectProvider);
  }

  /**
   * For callers that already have both dependencies; the argument order matches the constructor.
   */
  public static GetScheduleFromRemoteUseCaseImpl newGetScheduleFromRemoteUseCaseImpl(
      ScheduleRepository repository, Subject<Boolean> invalidateScheduleSubject) {
    return new GetScheduleFromRemoteUseCaseImpl(repository, invalidateScheduleSubject);
  }
}
