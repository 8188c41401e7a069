/*
 * Supplies GetScheduleFromDbUseCaseMock objects, which take no dependencies, so one stateless
 * factory object can serve every caller.
 */
package com.obvivo.valvotra.schedule.domain.interactor;

import dagger.internal.Factory;

public final class GetScheduleFromDbUseCaseMock_Factory implements Factory<GetScheduleFromDbUseCaseMock> {
  /**
   * The factory holds no state, so a single shared instance is enough.
   */
  private static final GetScheduleFromDbUseCaseMock_Factory INSTANCE = new GetScheduleFromDbUseCaseMock_Factory();

  @Override
  public GetScheduleFromDbUseCaseMock get() {
    return provideInstance();
  }

  public static GetScheduleFromDbUseCaseMock provideInstance() {
    return new GetScheduleFromDbUseCaseMock();
  }

  /**
   * Always returns the same INSTANCE rather than allocating a new factory, while the objects it
   * produces are still new on each call.
   */
  public static GetScheduleFromDbUseCaseMock_Factory create() {
    return INSTANCE;
  }

  public static GetScheduleFromDbUseCaseMock newGetScheduleFromDbUseCaseMock() {
    return new GetScheduleFromDbUseCaseMock();
  }
}
