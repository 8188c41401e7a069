/*
 * Supplies LocationMapper objects to Dagger; get and both static builders each construct a new
 * mapper with no arguments, and create returns one shared factory.
 */
package com.obvivo.valvotra.schedule.data.mapper;

import dagger.internal.Factory;

public final class LocationMapper_Factory implements Factory<LocationMapper> {
  /**
   * No dependencies are held, so one static factory serves every create call.
   */
  private static final LocationMapper_Factory INSTANCE = new LocationMapper_Factory();

  @Override
  public LocationMapper get() {
    return provideInstance();
  }

  public static LocationMapper provideInstance() {
    return new LocationMapper();
  }

  public static LocationMapper_Factory create() {
    return INSTANCE;
  }

  public static LocationMapper newLocationMapper() {
    return new LocationMapper();
  }
}
