/*
 * Supplies LocationModelMapper objects for Dagger. The mapper needs no dependencies, so create()
 * always returns the one shared static INSTANCE, while get() and provideInstance() build a new
 * mapper on each call.
 */
package com.obvivo.valvotra.schedule.remote.mapper;

import dagger.internal.Factory;

public final class LocationModelMapper_Factory implements Factory<LocationModelMapper> {
  private static final LocationModelMapper_Factory INSTANCE = new LocationModelMapper_Factory();

  @Override
  public LocationModelMapper get() {
    return provideInstance();
  }

  public static LocationModelMapper provideInstance() {
    return new LocationModelMapper();
  }

  public static LocationModelMapper_Factory create() {
    return INSTANCE;
  }

  public static LocationModelMapper newLocationModelMapper() {
    return new LocationModelMapper();
  }
}
