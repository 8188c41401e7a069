/*
 * Supplies the Subject<Boolean> built by ScheduleModule.provideInvalidateScheduleSubject; it needs
 * no other dependency, so the factory holds only the module. get() calls the module anew each time
 * and keeps nothing, so whether callers share one subject rests on the module method.
 */
package com.obvivo.valvotra.schedule.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

public final class ScheduleModule_ProvideInvalidateScheduleSubjectFactory implements Factory<Subject<Boolean>> {
  private final ScheduleModule module;

  public ScheduleModule_ProvideInvalidateScheduleSubjectFactory(ScheduleModule module) {
    this.module = module;
  }

  @Override
  public Subject<Boolean> get() {
    return provideInstance(module);
  }

  public static Subject<Boolean> provideInstance(ScheduleModule module) {
    return proxyProvideInvalidateScheduleSubject(module);
  }

  public static ScheduleModule_ProvideInvalidateScheduleSubjectFactory create(ScheduleModule module) {
    return new ScheduleModule_ProvideInvalidateScheduleSubjectFactory(module);
  }

  public static Subject<Boolean> proxyProvideInvalidateScheduleSubject(ScheduleModule instance) {
    // A null subject from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideInvalidateScheduleSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
