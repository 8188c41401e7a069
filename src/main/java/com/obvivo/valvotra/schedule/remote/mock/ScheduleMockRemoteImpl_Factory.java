/*
 * Supplies ScheduleMockRemoteImpl objects for Dagger, each built around a Subject<Boolean> taken
 * from the stored provider. get() routes through provideInstance, which reads the subject once per
 * call and passes it to the constructor. Whether separate mock instances end up sharing one
 * subject depends on what the provider returns, not on this factory. newScheduleMockRemoteImpl
 * takes a subject directly and bypasses the provider.
 */
package com.obvivo.valvotra.schedule.remote.mock;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class ScheduleMockRemoteImpl_Factory implements Factory<ScheduleMockRemoteImpl> {
  private final Provider<Subject<Boolean>> invalidateScheduleSubjectProvider;

  public ScheduleMockRemoteImpl_Factory(
      Provider<Subject<Boolean>> invalidateScheduleSubjectProvider) {
    this.invalidateScheduleSubjectProvider = invalidateScheduleSubjectProvider;
  }

  @Override
  public ScheduleMockRemoteImpl get() {
    return provideInstance(invalidateScheduleSubjectProvider);
  }

  public static ScheduleMockRemoteImpl provideInstance(
      Provider<Subject<Boolean>> invalidateScheduleSubjectProvider) {
    return new ScheduleMockRemoteImpl(invalidateScheduleSubjectProvider.get());
  }

  public static ScheduleMockRemoteImpl_Factory create(
      Provider<Subject<Boolean>> invalidateScheduleSubjectProvider) {
    return new ScheduleMockRemoteImpl_Factory(invalidateScheduleSubjectProvider);
  }

  public static ScheduleMockRemoteImpl newScheduleMockRemoteImpl(
      Subject<Boolean> invalidateScheduleSubject) {
    return new ScheduleMockRemoteImpl(invalidateScheduleSubject);
  }
}
