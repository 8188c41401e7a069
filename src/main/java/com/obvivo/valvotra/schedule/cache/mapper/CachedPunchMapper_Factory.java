/*
 * Supplies CachedPunchMapper objects to Dagger; get and both static builders each construct a new
 * mapper with no arguments, and create returns one shared factory.
 */
package com.obvivo.valvotra.schedule.cache.mapper;

import dagger.internal.Factory;

public final class CachedPunchMapper_Factory implements Factory<CachedPunchMapper> {
  /**
   * The factory has no fields besides this one, so sharing one instance across all create calls is
   * enough.
   */
  private static final CachedPunchMapper_Factory INSTANCE = new CachedPunchMapper_Factory();

  @Override
  public CachedPunchMapper get() {
    return provideInstance();
  }

  public static CachedPunchMapper provideInstance() {
    return new CachedPunchMapper();
  }

  public static CachedPunchMapper_Factory create() {
    return INSTANCE;
  }

  public static CachedPunchMapper newCachedPunchMapper() {
    return new CachedPunchMapper();
  }
}
