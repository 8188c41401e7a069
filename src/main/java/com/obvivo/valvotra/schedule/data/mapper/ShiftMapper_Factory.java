/*
 * Builds ShiftMapper objects from a ShiftDetailMapper and a LocationMapper. The factory stores one
 * Provider for each; every get resolves both and passes them, detail mapper first, to a new
 * ShiftMapper. The create method wraps the providers in a fresh factory, and newShiftMapper takes
 * ready mappers without any providers.
 */
package com.obvivo.valvotra.schedule.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftMapper_Factory implements Factory<ShiftMapper> {
  /**
   * Resolved anew on each get rather than once at construction.
   */
  private final Provider<ShiftDetailMapper> shiftDetailMapperProvider;

  /**
   * Also resolved per get, after the detail mapper provider.
   */
  private final Provider<LocationMapper> locationMapperProvider;

  public ShiftMapper_Factory(Provider<ShiftDetailMapper> shiftDetailMapperProvider,
      Provider<LocationMapper> locationMapperProvider) {
    this.shiftDetailMapperProvider = shiftDetailMapperProvider;
    this.locationMapperProvider = locationMapperProvider;
  }

  @Override
  public ShiftMapper get() {
    return provideInstance(shiftDetailMapperProvider, locationMapperProvider);
  }

  public static ShiftMapper provideInstance(Provider<ShiftDetailMapper> shiftDetailMapperProvider,
      Provider<LocationMapper> locationMapperProvider) {
    // Arguments are evaluated left to right, so the detail mapper provider runs before the
    // location mapper provider; the order matches the ShiftMapper constructor.
    return new ShiftMapper(shiftDetailMapperProvider.get(), locationMapperProvider.get());
  }

  public static ShiftMapper_Factory create(Provider<ShiftDetailMapper> shiftDetailMapperProvider,
      Provider<LocationMapper> locationMapperProvider) {
    // Returns a new factory each time, because it must keep the two providers it is given.
    return new ShiftMapper_Factory(shiftDetailMapperProvider, locationMapperProvider);
  }

  public static ShiftMapper newShiftMapper(ShiftDetailMapper shiftDetailMapper,
      LocationMapper locationMapper) {
    return new ShiftMapper(shiftDetailMapper, locationMapper);
  }
}
