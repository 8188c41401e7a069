/*
 * Builds CachedShiftWithDetailsMapper objects from two dependencies, a CachedShiftDetailMapper and
 * a CachedLocationMapper. The factory keeps one Provider for each, and every get resolves both
 * providers and hands the results to a new mapper. The create method wraps a given pair of
 * providers in a fresh factory, while the last static method skips providers entirely for callers
 * that already hold both mappers.
 */
package com.obvivo.valvotra.schedule.cache.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedShiftWithDetailsMapper_Factory implements Factory<CachedShiftWithDetailsMapper> {
  /**
   * Resolved on every get, so the detail mapper is shared between results only if this provider
   * returns the same object.
   */
  private final Provider<CachedShiftDetailMapper> cachedShiftDetailMapperProvider;

  /**
   * Also resolved per get, after the detail mapper provider.
   */
  private final Provider<CachedLocationMapper> cachedLocationMapperProvider;

  public CachedShiftWithDetailsMapper_Factory(
      Provider<CachedShiftDetailMapper> cachedShiftDetailMapperProvider,
      Provider<CachedLocationMapper> cachedLocationMapperProvider) {
    this.cachedShiftDetailMapperProvider = cachedShiftDetailMapperProvider;
    this.cachedLocationMapperProvider = cachedLocationMapperProvider;
  }

  @Override
  public CachedShiftWithDetailsMapper get() {
    return provideInstance(cachedShiftDetailMapperProvider, cachedLocationMapperProvider);
  }

  public static CachedShiftWithDetailsMapper provideInstance(
      Provider<CachedShiftDetailMapper> cachedShiftDetailMapperProvider,
      Provider<CachedLocationMapper> cachedLocationMapperProvider) {
    // Java evaluates arguments left to right, so the detail mapper is obtained before the location
    // mapper; the order matches the constructor's parameters.
    return new CachedShiftWithDetailsMapper(cachedShiftDetailMapperProvider.get(), cachedLocationMapperProvider.get());
  }

  /**
   * A new factory per call, since it has to hold these two providers.
   */
  public static CachedShiftWithDetailsMapper_Factory create(
      Provider<CachedShiftDetailMapper> cachedShiftDetailMapperProvider,
      Provider<CachedLocationMapper> cachedLocationMapperProvider) {
    return new CachedShiftWithDetailsMapper_Factory(cachedShiftDetailMapperProvider, cachedLocationMapperProvider);
  }

  /**
   * Uses the given mappers directly, with no provider calls.
   */
  public static CachedShiftWithDetailsMapper newCachedShiftWithDetailsMapper(
      CachedShiftDetailMapper cachedShiftDetailMapper, CachedLocationMapper cachedLocationMapper) {
    return new CachedShiftWithDetailsMapper(cachedShiftDetailMapper, cachedLocationMapper);
  }
}
