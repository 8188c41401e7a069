/*
 * Builds CachedShiftMapper objects that need a CachedLocationMapper. The factory stores a Provider
 * for that mapper, and each get asks the provider for a location mapper and passes it to a new
 * CachedShiftMapper.
 */
package com.obvivo.valvotra.schedule.cache.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedShiftMapper_Factory implements Factory<CachedShiftMapper> {
  /**
   * Held for the factory's lifetime and queried again on every get, never resolved once up front.
   */
  private final Provider<CachedLocationMapper> cachedLocationMapperProvider;

  public CachedShiftMapper_Factory(Provider<CachedLocationMapper> cachedLocationMapperProvider) {
    this.cachedLocationMapperProvider = cachedLocationMapperProvider;
  }

  @Override
  public CachedShiftMapper get() {
    return provideInstance(cachedLocationMapperProvider);
  }

  public static CachedShiftMapper provideInstance(
      Provider<CachedLocationMapper> cachedLocationMapperProvider) {
    // One provider lookup per shift mapper built, so two gets share a location mapper only if the
    // provider returns the same object.
    return new CachedShiftMapper(cachedLocationMapperProvider.get());
  }

  public static CachedShiftMapper_Factory create(
      Provider<CachedLocationMapper> cachedLocationMapperProvider) {
    // Each create makes a new factory, since the factory must keep the provider it is given.
    return new CachedShiftMapper_Factory(cachedLocationMapperProvider);
  }

  /**
   * Takes a ready location mapper, so no provider is involved.
   */
  public static CachedShiftMapper newCachedShiftMapper(CachedLocationMapper cachedLocationMapper) {
    return new CachedShiftMapper(cachedLocationMapper);
  }
}
