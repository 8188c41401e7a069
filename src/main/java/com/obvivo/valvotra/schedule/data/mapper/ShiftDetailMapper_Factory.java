/*
 * Supplies ShiftDetailMapper objects to Dagger; get and both static builders each construct a new
 * mapper with no arguments, and create returns one shared factory.
 */
package com.obvivo.valvotra.schedule.data.mapper;

import dagger.internal.Factory;

public final class ShiftDetailMapper_Factory implements Factory<ShiftDetailMapper> {
  /**
   * No dependencies are held, so all create calls can return this one instance.
   */
  private static final ShiftDetailMapper_Factory INSTANCE = new ShiftDetailMapper_Factory();

  @Override
  public ShiftDetailMapper get() {
    return provideInstance();
  }

  public static ShiftDetailMapper provideInstance() {
    return new ShiftDetailMapper();
  }

  public static ShiftDetailMapper_Factory create() {
    return INSTANCE;
  }

  public static ShiftDetailMapper newShiftDetailMapper() {
    return new ShiftDetailMapper();
  }
}
