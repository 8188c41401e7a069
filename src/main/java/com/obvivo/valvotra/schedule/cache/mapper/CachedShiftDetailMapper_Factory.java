/*
 * Supplies CachedShiftDetailMapper objects to Dagger; get and both static builders each construct
 * a new mapper with no arguments, while create always returns one shared factory.
 */
package com.obvivo.valvotra.schedule.cache.mapper;

import dagger.internal.Factory;

public final class CachedShiftDetailMapper_Factory implements Factory<CachedShiftDetailMapper> {
  /**
   * The factory holds no dependencies, so this single static instance is what every create call
   * returns.
   */
  private static final CachedShiftDetailMapper_Factory INSTANCE = new CachedShiftDetailMapper_Factory();

  @Override
  public CachedShiftDetailMapper get() {
    return provideInstance();
  }

  public static CachedShiftDetailMapper provideInstance() {
    return new CachedShiftDetailMapper();
  }

  public static CachedShiftDetailMapper_Factory create() {
    return INSTANCE;
  }

  public static CachedShiftDetailMapper newCachedShiftDetailMapper() {
    return new CachedShiftDetailMapper();
  }
}
