/*
 * Builds ScheduleMapper objects that depend on a ShiftMapper. The factory keeps a Provider for the
 * shift mapper and, on each get, resolves it and passes the result to a new ScheduleMapper.
 */
package com.obvivo.valvotra.schedule.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleMapper_Factory implements Factory<ScheduleMapper> {
  private final Provider<ShiftMapper> shiftMapperProvider;

  public ScheduleMapper_Factory(Provider<ShiftMapper> shiftMapperProvider) {
    this.shiftMapperProvider = shiftMapperProvider;
  }

  @Override
  public ScheduleMapper get() {
    return provideInstance(shiftMapperProvider);
  }

  public static ScheduleMapper provideInstance(Provider<ShiftMapper> shiftMapperProvider) {
    // The provider is asked once per schedule mapper built, so different results share a shift
    // mapper only if the provider returns the same one.
    return new ScheduleMapper(shiftMapperProvider.get());
  }

  /**
   * Each call makes a new factory, since the factory must store this provider.
   */
  public static ScheduleMapper_Factory create(Provider<ShiftMapper> shiftMapperProvider) {
    return new ScheduleMapper_Factory(shiftMapperProvider);
  }

  public static ScheduleMapper newScheduleMapper(ShiftMapper shiftMapper) {
    return new ScheduleMapper(shiftMapper);
  }
}
