/*
 * Supplies CachedLocationMapper objects to Dagger; get and both static builders each construct a
 * new mapper with no arguments, while create always returns the one shared factory.
 */
package com.obvivo.valvotra.schedule.cache.mapper;

import dagger.internal.Factory;

public final class CachedLocationMapper_Factory implements Factory<CachedLocationMapper> {
  /**
   * The factory keeps no per-instance state, so a single static instance can serve every create
   * call.
   */
  private static final CachedLocationMapper_Factory INSTANCE = new CachedLocationMapper_Factory();

  @Override
  public CachedLocationMapper get() {
    return provideInstance();
  }

  public static CachedLocationMapper provideInstance() {
    return new CachedLocationMapper();
  }

  public static CachedLocationMapper_Factory create() {
    return INSTANCE;
  }

  public static CachedLocationMapper newCachedLocationMapper() {
    return new CachedLocationMapper();
  }
}
