/*
 * Supplies ShiftDetailModelMapper objects for Dagger without any dependencies. Because the factory
 * holds no state, create() returns one shared static INSTANCE, while get(), provideInstance() and
 * newShiftDetailModelMapper() construct a new mapper on every call.
 */
package com.obvivo.valvotra.schedule.remote.mapper;

import dagger.internal.Factory;

public final class ShiftDetailModelMapper_Factory implements Factory<ShiftDetailModelMapper> {
  private static final ShiftDetailModelMapper_Factory INSTANCE = new ShiftDetailModelMapper_Factory();

  @Override
  public ShiftDetailModelMapper get() {
    return provideInstance();
  }

  public static ShiftDetailModelMapper provideInstance() {
    return new ShiftDetailModelMapper();
  }

  public static ShiftDetailModelMapper_Factory create() {
    return INSTANCE;
  }

  public static ShiftDetailModelMapper newShiftDetailModelMapper() {
    return new ShiftDetailModelMapper();
  }
}
