/*
 * Supplies ShiftModelMapper objects for Dagger, built from a ShiftDetailModelMapper and a
 * LocationModelMapper. The two providers are kept from construction. Each get() passes them to
 * provideInstance, which reads one value from each and constructs a new ShiftModelMapper. Together
 * with the other mapper factories this forms a chain: ScheduleModelMapper needs a
 * ShiftModelMapper, which in turn needs these two mappers, and neither of those takes any
 * dependency.
 */
package com.obvivo.valvotra.schedule.remote.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftModelMapper_Factory implements Factory<ShiftModelMapper> {
  private final Provider<ShiftDetailModelMapper> shiftDetailModelMapperProvider;

  private final Provider<LocationModelMapper> locationModelMapperProvider;

  public ShiftModelMapper_Factory(
      Provider<ShiftDetailModelMapper> shiftDetailModelMapperProvider,
      Provider<LocationModelMapper> locationModelMapperProvider) {
    this.shiftDetailModelMapperProvider = shiftDetailModelMapperProvider;
    this.locationModelMapperProvider = locationModelMapperProvider;
  }

  @Override
  public ShiftModelMapper get() {
    return provideInstance(shiftDetailModelMapperProvider, locationModelMapperProvider);
  }

  public static ShiftModelMapper provideInstance(
      Provider<ShiftDetailModelMapper> shiftDetailModelMapperProvider,
      Provider<LocationModelMapper> locationModelMapperProvider) {
    // The detail mapper is read before the location mapper, matching the constructor's parameter
    // order.
    return new ShiftModelMapper(shiftDetailModelMapperProvider.get(), locationModelMapperProvider.get());
  }

  public static ShiftModelMapper_Factory create(
      Provider<ShiftDetailModelMapper> shiftDetailModelMapperProvider,
      Provider<LocationModelMapper> locationModelMapperProvider) {
    return new ShiftModelMapper_Factory(shiftDetailModelMapperProvider, locationModelMapperProvider);
  }

  public static ShiftModelMapper newShiftModelMapper(
      ShiftDetailModelMapper shiftDetailModelMapper, LocationModelMapper locationModelMapper) {
    return new ShiftModelMapper(shiftDetailModelMapper, locationModelMapper);
  }
}
