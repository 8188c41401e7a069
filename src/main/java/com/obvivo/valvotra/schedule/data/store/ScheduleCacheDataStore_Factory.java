/*
 * Builds ScheduleCacheDataStore objects around a ScheduleCache. The factory keeps a Provider for
 * the cache; each get resolves it and wraps the result in a new store, and create wraps a given
 * provider in a fresh factory.
 */
package com.obvivo.valvotra.schedule.data.store;

import com.obvivo.valvotra.schedule.data.repository.ScheduleCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleCacheDataStore_Factory implements Factory<ScheduleCacheDataStore> {
  /**
   * Queried on every get, so stores share a cache only if this provider returns the same object.
   */
  private final Provider<ScheduleCache> scheduleCacheProvider;

  public ScheduleCacheDataStore_Factory(Provider<ScheduleCache> scheduleCacheProvider) {
    this.scheduleCacheProvider = scheduleCacheProvider;
  }

  @Override
  public ScheduleCacheDataStore get() {
    return provideInstance(scheduleCacheProvider);
  }

  public static ScheduleCacheDataStore provideInstance(
      Provider<ScheduleCache> scheduleCacheProvider) {
    // A single provider lookup per store built.
    return new ScheduleCacheDataStore(scheduleCacheProvider.get());
  }

  public static ScheduleCacheDataStore_Factory create(
      Provider<ScheduleCache> scheduleCacheProvider) {
    return new ScheduleCacheDataStore_Factory(scheduleCacheProvider);
  }

  /**
   * Takes a ready ScheduleCache, so no provider is needed.
   */
  public static ScheduleCacheDataStore newScheduleCacheDataStore(ScheduleCache scheduleCache) {
    return new ScheduleCacheDataStore(scheduleCache);
  }
}
