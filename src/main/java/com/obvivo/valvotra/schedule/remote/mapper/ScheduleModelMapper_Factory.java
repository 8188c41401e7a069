/*
 * Supplies ScheduleModelMapper objects for Dagger, each built around a ShiftModelMapper taken from
 * the stored provider. get() defers to provideInstance, which reads the provider once per call and
 * passes the result to the constructor, so every get() yields a new ScheduleModelMapper.
 * newScheduleModelMapper accepts an existing ShiftModelMapper and never touches a provider.
 */
package com.obvivo.valvotra.schedule.remote.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleModelMapper_Factory implements Factory<ScheduleModelMapper> {
  private final Provider<ShiftModelMapper> shiftModelMapperProvider;

  public ScheduleModelMapper_Factory(Provider<ShiftModelMapper> shiftModelMapperProvider) {
    this.shiftModelMapperProvider = shiftModelMapperProvider;
  }

  @Override
  public ScheduleModelMapper get() {
    return provideInstance(shiftModelMapperProvider);
  }

  public static ScheduleModelMapper provideInstance(
      Provider<ShiftModelMapper> shiftModelMapperProvider) {
    return new ScheduleModelMapper(shiftModelMapperProvider.get());
  }

  public static ScheduleModelMapper_Factory create(
      Provider<ShiftModelMapper> shiftModelMapperProvider) {
    return new ScheduleModelMapper_Factory(shiftModelMapperProvider);
  }

  public static ScheduleModelMapper newScheduleModelMapper(ShiftModelMapper shiftModelMapper) {
    return new ScheduleModelMapper(shiftModelMapper);
  }
}
